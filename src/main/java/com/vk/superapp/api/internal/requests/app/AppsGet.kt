/*
 * Fetches one app's extended data for the android platform, tagged with a ref if one is given, and
 * builds a WebApiApplication from it.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGet(appId: Long, ref: String?) : WebApiRequest<WebApiApplication>("apps.get") {

    init {
        withLong("app_id", appId)
        withInt("extended", 1)
        withString("platform", "android")
        ref?.let { withString("ref", it) }
    }

    /**
     * Only the first element of response.items is used. An empty items array makes
     * getJSONObject(0) throw.
     */
    override fun parse(responseJson: JSONObject): WebApiApplication {
        val appJson = responseJson.getJSONObject("response")
            .getJSONArray("items")
            .getJSONObject(0)
        return WebApiApplication.CREATOR.fromJson(appJson)
    }
}
