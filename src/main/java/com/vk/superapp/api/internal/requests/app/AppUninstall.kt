/*
 * Builds the apps.uninstall call, sending the app id as its one parameter.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebBoolApiRequest

class AppUninstall(appId: Long) : WebBoolApiRequest(
    method = "apps.uninstall",
) {

    init {
        withLongParam("app_id", appId)
    }
}
