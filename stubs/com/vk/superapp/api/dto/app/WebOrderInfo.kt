// Stand-in for com.vk.superapp.api.dto.app.WebOrderInfo of VK SuperApp Kit, which no registry
// serves: a mini app's order as orders.createOrder answers it (its id and the item ordered). Only
// the members the carried code calls.
package com.vk.superapp.api.dto.app

import org.json.JSONObject

class WebOrderInfo(json: JSONObject) {
    val orderId: Int = json.optInt("order_id")
    val itemId: String? = json.optString("item_id").ifEmpty { null }
}
