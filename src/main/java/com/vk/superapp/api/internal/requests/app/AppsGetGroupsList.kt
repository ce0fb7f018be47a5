/*
 * Fetches the group list for an app and parses each item into an AppsGroupsContainer.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetGroupsList(
    appId: Int,
) : WebApiRequest<List<AppsGroupsContainer>>("apps.getGroupsList") {

    init {
        withIntParam("app_id", appId)
    }

    /**
     * A missing response or items key throws instead of giving an empty list. Items keep the order
     * the server sent them in.
     */
    override fun parse(responseJson: JSONObject): List<AppsGroupsContainer> {
        val requests = responseJson.getJSONObject("response").getJSONArray("items")
        return (0 until requests.length()).map {
            val item = requests.getJSONObject(it)
            AppsGroupsContainer.fromJson(item)
        }.toList()
    }
}
