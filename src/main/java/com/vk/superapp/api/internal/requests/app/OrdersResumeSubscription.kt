/*
 * Sends orders.resumeSubscription for a subscription, sending order_id only when one is given, and
 * parses the response object through CreateSubscriptionResult.parse, the same result type used
 * when creating a subscription.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersResumeSubscription(appId: Long, subscriptionId: Int, orderId: Int?) : WebApiRequest<CreateSubscriptionResult>("orders.resumeSubscription") {

    init {
        if (orderId != null) {
            withIntParam("order_id", orderId)
        }
        withIntParam("subscription_id", subscriptionId)
        withLongParam("app_id", appId)
    }

    override fun parseResponse(responseJson: JSONObject): CreateSubscriptionResult {
        return CreateSubscriptionResult.parse(responseJson.getJSONObject("response"))
    }
}
