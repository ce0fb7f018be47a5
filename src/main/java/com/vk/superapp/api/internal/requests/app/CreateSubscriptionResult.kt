/*
 * Models the two outcomes of creating or resuming a subscription, and each outcome carries an
 * order id.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebSubscriptionInfo
import org.json.JSONObject

sealed class CreateSubscriptionResult(val orderId: Int) {
    class Waiting(orderId: Int) : CreateSubscriptionResult(orderId)
    class Created(val subscriptionInfo: WebSubscriptionInfo) : CreateSubscriptionResult(subscriptionInfo.orderId)

    companion object {
        fun parse(json: JSONObject): CreateSubscriptionResult {
            // Any status other than "waiting" is treated as created, and getString throws if
            // status is absent.
            return if (json.getString("status") == "waiting") {
                Waiting(orderId = json.getInt("order_id"))
            } else {
                Created(WebSubscriptionInfo(json))
            }
        }
    }
}
