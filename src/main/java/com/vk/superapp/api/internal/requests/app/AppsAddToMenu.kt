/*
 * Builds the apps.addToMenu call, whose only parameter is the app id.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebBoolApiRequest

class AppsAddToMenu(
    appId: Long
) : WebBoolApiRequest(
    method = "apps.addToMenu",
) {
    init {
        withLongParam("app_id", appId)
    }
}
