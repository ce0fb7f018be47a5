/*
 * Fetches one page of friends who can be invited to an app. It asks for short user fields and
 * turns each item into WebUserShortInfo.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetFriendsList(appId: Long, offset:Int, count: Int) :
    WebApiRequest<List<WebUserShortInfo>>(method = "apps.getFriendsList") {
    init {
        withLongParam("app_id", appId)
        withStringParam("type", "invite")
        withIntParam("count", count)
        // offset and count select which slice of the invite list is returned.
        withIntParam("offset", offset)
        withIntParam("extended", 1)
        withStringParam("fields","id,first_name,last_name,sex,photo_200")
    }

    /**
     * A missing response object or items array gives an empty list. Items that fromJson maps to
     * null are dropped, while an item that is not an object makes getJSONObject throw.
     */
    override fun parse(responseJson: JSONObject): List<WebUserShortInfo> {
        val response = responseJson.optJSONObject("response") ?: return emptyList()

        val items = response.optJSONArray("items") ?: return emptyList()
        return (0 until items.length()).map {
            val item = items.getJSONObject(it)
            WebUserShortInfo.CREATOR.fromJson(item)
        }.filterNotNull()
    }
}
