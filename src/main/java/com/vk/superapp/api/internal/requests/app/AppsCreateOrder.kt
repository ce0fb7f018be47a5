/*
 * Creates an order for an item inside an app and wraps the response object in WebOrderInfo.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsCreateOrder(
    appId: Long,
    itemId: String,
    orderId: Int?
) : WebApiRequest<WebOrderInfo>(method = "orders.createOrder") {
    init {
        withLongParam("app_id", appId)
        withStringParam("item_id", itemId)
        // order_id is sent only when an order id is given. A null id leaves the parameter out.
        orderId?.let { withIntParam("order_id", it) }
    }

    override fun parse(responseJson: JSONObject): WebOrderInfo {
        return WebOrderInfo(responseJson.getJSONObject("response"))
    }
}
