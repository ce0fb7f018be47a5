/*
 * Asks apps.needToShowAction whether an add-action suggestion applies to an app, optionally for a
 * url, and parses the response object into an AddActionSuggestion.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsNeedShowActionOnScreen(appId: Long, url: String?) : WebApiRequest<AddActionSuggestion>("apps.needToShowAction") {

    init {
        putLongParam("app_id", appId)
        url?.let { putStringParam("url", it) }
    }

    override fun parseResponse(responseJson: JSONObject): AddActionSuggestion {
        val response = responseJson.getJSONObject("response")

        return AddActionSuggestion.parse(response)
    }
}
