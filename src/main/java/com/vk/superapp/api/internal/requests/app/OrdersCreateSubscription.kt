/*
 * Sends orders.createSubscription for an item of an app, adding order_id only when one is
 * provided, and parses the response object through CreateSubscriptionResult.parse into a waiting
 * or created result.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersCreateSubscription(appId: Long, itemId: String, orderId: Int?) : WebApiRequest<CreateSubscriptionResult>("orders.createSubscription") {

    init {
        if (orderId != null) {
            withIntParam("order_id", orderId)
        }

        withStringParam("item_id", itemId)
        withLongParam("app_id", appId)
    }

    override fun parseResponse(responseJson: JSONObject): CreateSubscriptionResult {
        return CreateSubscriptionResult.parse(responseJson.getJSONObject("response"))
    }
}
