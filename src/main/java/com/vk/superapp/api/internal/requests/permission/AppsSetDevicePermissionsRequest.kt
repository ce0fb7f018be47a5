/*
 * Sets one named device permission for an app, and tags the call with the device id held by
 * SuperappApiCore.
 */
package com.vk.superapp.api.internal.requests.permission

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiBiRequest

class AppsSetDevicePermissionsRequest(appId: Long, name: String, value: Boolean = true) :
    WebApiBiRequest("apps.setDevicePermissions") {
    init {
        withLongParam("app_id", appId)
        withStringParam("device_id", SuperappApiCore.deviceId)
        withStringParam("name", name)
        // Booleans are sent as the literal strings true or false.
        withStringParam("value", if (value) "true" else "false")
    }
}
