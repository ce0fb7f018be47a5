/*
 * Reports to the server that an action was shown for an app at a given lifecycle event.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.internal.WebBoolApiRequest

class AppsActionShown(
    appId: Long,
    event: AppLifecycleEvent,
    actionType: String
) : WebBoolApiRequest(method = "apps.setActionShown") {

    init {
        withLong("app_id", appId)
        // The server receives the event's value string as show_type, not the enum name.
        withString("show_type", event.value)
        withString("action_type", actionType)
    }
}
