/*
 * Loads the apps shown in an app's action menu together with the menu title, and bundles both into
 * ActionMenuApps.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetActionMenuApps(appId: Int) : WebApiRequest<ActionMenuApps>(method = "apps.getActionMenuApps") {
    init {
        withIntParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): ActionMenuApps {
        val response = responseJson.getJSONObject("response")
        // Each entry should be an object that holds an app object. optJSONObject skips entries
        // that are not objects, but an object without app makes getJSONObject throw.
        val items = response.getJSONArray("items")?.let { arr ->
            (0 until arr.length()).mapNotNull {
                arr.optJSONObject(it)?.getJSONObject("app")?.let { app ->
                    WebApiApplication.CREATOR.fromJson(app)
                }
            }
        } ?: emptyList()
        // A missing title becomes an empty string instead of failing.
        val title = response.optString("title", "")
        return ActionMenuApps(title, items)
    }
}
