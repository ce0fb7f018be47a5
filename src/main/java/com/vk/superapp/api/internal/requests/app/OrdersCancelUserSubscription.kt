/*
 * Sends orders.cancelUserSubscription with pending_cancel fixed at 1 and maps the numeric reply to
 * a two-value result.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersCancelUserSubscription(appId: Int, subscriptionId: Int) : WebApiRequest<OrdersCancelUserSubscription.CancelResult>("orders.cancelUserSubscription") {
    init {
        withIntParam("app_id", appId)
        withIntParam("subscription_id", subscriptionId)
        withIntParam("pending_cancel", 1)
    }

    override fun parseResponse(responseJson: JSONObject): CancelResult {
        // Only a response of exactly 1 counts as success, and getInt throws if the field is
        // missing or not numeric.
        return if (responseJson.getInt("response") == 1) {
            CancelResult.SUCCESS
        } else {
            CancelResult.ERROR
        }
    }

    enum class CancelResult {
        SUCCESS, ERROR
    }
}
