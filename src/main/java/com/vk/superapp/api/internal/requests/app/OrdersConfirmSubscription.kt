/*
 * Sends orders.confirmSubscription with the order id, confirm hash and app id, and reduces the
 * reply to success or failure.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersConfirmSubscription(
    appId: Long,
    orderId: Int,
    confirmHash: String
) : WebApiRequest<SubscriptionConfirmResult>("orders.confirmSubscription") {

    init {
        withIntParam("order_id", orderId)
        withStringParam("confirm_hash", confirmHash)
        withLongParam("app_id", appId)
    }

    override fun parseResponse(responseJson: JSONObject): SubscriptionConfirmResult {
        // optInt defaults to 0, so a missing or non-numeric response field yields FAILURE instead
        // of an exception.
        return if (responseJson.optInt("response") == 1) {
            SubscriptionConfirmResult.SUCCESS
        } else {
            SubscriptionConfirmResult.FAILURE
        }
    }
}
