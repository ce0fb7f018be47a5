/*
 * Requests a widget preview for an app in a group. It sends the group id, app id, widget code and
 * type.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppWidgetGetPreview(
    groupId: Long,
    appId: Long,
    code: String,
    type: String
) : WebApiRequest<JSONObject>("appWidgets.getWidgetPreview") {

    init {
        withLongParam("group_id", groupId)
        withLongParam("app_id", appId)
        withStringParam("code", code)
        withStringParam("type", type)
    }

    /**
     * Returns the response object as it is, without further parsing. getJSONObject throws if the
     * response key is missing or is not an object.
     */
    override fun parse(responseJson: JSONObject): JSONObject {
        return responseJson.getJSONObject("response")
    }
}
