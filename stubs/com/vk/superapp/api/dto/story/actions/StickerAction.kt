// Stand-in for com.vk.superapp.api.dto.story.actions.StickerAction of VK SuperApp Kit, which the repo does not carry: the action of a story sticker's clickable zone; no sticker action type is known here (see WebStickerType), so none is made.
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer

abstract class StickerAction : Serializer.StreamParcelableAdapter()
