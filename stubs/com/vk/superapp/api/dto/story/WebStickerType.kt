// Stand-in for com.vk.superapp.api.dto.story.WebStickerType of VK SuperApp Kit, which the repo does not carry: a story sticker's action type by its name; no type is known here, so none is found (and a clickable zone is not supported).
package com.vk.superapp.api.dto.story

class WebStickerType private constructor(val isSupported: Boolean) {

    companion object {
        fun fromString(type: String): WebStickerType? = null
    }
}
