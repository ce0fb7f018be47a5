/*
 * Resolves a screen name to its object id, optional group id and type, and returns the empty
 * result instead of failing when the reply cannot be read.
 */
package com.vk.superapp.api.internal.requests.utils

import com.vk.superapp.api.dto.utils.ResolveScreenNameResult
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class UtilsResolveScreenName(screenName: String) :
    WebApiRequest<ResolveScreenNameResult>("utils.resolveScreenName") {

    // Any parsing failure falls back to the empty result.
    override fun parseResponse(responseJson: JSONObject): ResolveScreenNameResult =
        runCatching {
            val response = responseJson.getJSONObject("response")
            val objectId = response.getLong("object_id")
            // optLong gives 0 when group_id is absent, so only object_id and type are required for
            // a real result.
            val groupId = response.optLong("group_id")
            val type = response.getString("type")
            ResolveScreenNameResult(objectId, groupId, type)
        }.getOrElse {
            ResolveScreenNameResult.empty()
        }

    init {
        addStringParam("screen_name", screenName)
    }
}
