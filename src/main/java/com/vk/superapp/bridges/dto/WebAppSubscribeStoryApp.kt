/*
 * Holds the owner, story, sticker and optional access key of a story app subscription, which
 * fromJson reads from a JSONObject.
 */
package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import org.json.JSONObject

data class WebAppSubscribeStoryApp(
    val storyOwnerId: UserId,
    val storyId: Int,
    val stickerId: Int,
    val accessKey: String?
) {

    companion object {
        /**
         * getLong and getInt throw JSONException if a required key is missing or not numeric.
         * access_key falls back to null when it is absent.
         */
        fun fromJson(json: JSONObject): WebAppSubscribeStoryApp {
            return WebAppSubscribeStoryApp(
                storyOwnerId = json.getLong("story_owner_id").toUserId(),
                storyId = json.getInt("story_id"),
                stickerId = json.getInt("sticker_id"),
                accessKey = json.optString("access_key", null)
            )
        }
    }
}
