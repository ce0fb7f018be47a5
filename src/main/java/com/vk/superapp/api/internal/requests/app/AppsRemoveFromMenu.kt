/*
 * Builds an apps.removeFromMenu request whose only parameter is the app id.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebBoolApiRequest

class AppsRemoveFromMenu(appId: Long) : WebBoolApiRequest("apps.removeFromMenu") {

    init {
        withLongParam("app_id", appId)
    }

}
