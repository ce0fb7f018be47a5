/*
 * Requests launch parameters for a mini app opened from a given referer, optionally within a
 * group.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLaunchParams
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetAppLaunchParams(
    miniAppId: Long,
    referer: String,
    groupId: Long?
) : WebApiRequest<AppLaunchParams>(method = "apps.getAppLaunchParams") {

    init {
        withLong("mini_app_id", miniAppId)
        withString("referer", referer)
        // group_id is added only when the group id is not null.
        groupId?.let { withLong("group_id", it) }
    }

    /**
     * The whole response object is handed to AppLaunchParams.fromJson.
     */
    override fun parse(responseJson: JSONObject): AppLaunchParams {
        val response = responseJson.getJSONObject("response")
        return AppLaunchParams.fromJson(response)
    }
}
