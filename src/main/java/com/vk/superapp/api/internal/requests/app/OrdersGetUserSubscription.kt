/*
 * Fetches one subscription of an app with orders.getUserSubscription and builds a GameSubscription
 * from the response object, and getJSONObject throws if that object is missing.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersGetUserSubscription(appId: Long, subscriptionId: Int) : WebApiRequest<GameSubscription>("orders.getUserSubscription") {

    init {
        withIntParam("subscription_id", subscriptionId)
        withLongParam("app_id", appId)
    }

    override fun parseResponse(responseJson: JSONObject): GameSubscription {
        return GameSubscription.fromJson(responseJson.getJSONObject("response"))
    }
}
