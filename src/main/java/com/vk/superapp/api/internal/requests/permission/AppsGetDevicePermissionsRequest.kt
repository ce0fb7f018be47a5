/*
 * Requests the device permissions of one app, sending its id as app_id and parsing the reply into
 * AppPermissions.
 */
package com.vk.superapp.api.internal.requests.permission

import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetDevicePermissionsRequest(appId: Long) :
    WebApiRequest<AppPermissions>("apps.getDevicePermissions") {

    /**
     * Throws if the reply has no response object, because there is no fallback here.
     */
    override fun parseResponse(responseJson: JSONObject): AppPermissions =
        responseJson.getJSONObject("response").let { AppPermissions.fromJson(it) }

    init {
        withLongParam("app_id", appId)
    }
}
