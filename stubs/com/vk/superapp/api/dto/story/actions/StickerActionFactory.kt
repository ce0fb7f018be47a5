// Stand-in for com.vk.superapp.api.dto.story.actions.StickerActionFactory of VK SuperApp Kit, which the repo does not carry: reads a sticker action from its JSON; no sticker action type is known here, so each is not supported.
package com.vk.superapp.api.dto.story.actions

import org.json.JSONException
import org.json.JSONObject

object StickerActionFactory {

    fun fromJson(json: JSONObject): StickerAction =
        throw JSONException("Not supported sticker action ${json.optString("action_type")}")
}
