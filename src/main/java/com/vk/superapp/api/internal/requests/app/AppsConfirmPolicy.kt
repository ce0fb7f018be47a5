/*
 * Sends a policy confirmation for one app.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsConfirmPolicy(
    appId: Long,
) : WebApiRequest<Boolean>(method = "apps.confirmPolicy") {

    init {
        withLong("app_id", appId)
    }

    /**
     * Ignores the response body and returns true whenever parsing is reached.
     */
    override fun parse(responseJson: JSONObject): Boolean {
        return true
    }
}
