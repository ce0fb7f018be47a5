/*
 * Handles two bridge calls that open purchase screens: an order box and a subscription box. Each
 * call returns early if the bridge reports the method as disabled or its data as invalid. It then
 * parses the JSON, looks up the current app from the presenter and either passes the request to
 * the view or reports the problem through sendEventFailed. OrderInfo carries the parsed order type
 * and item to the view.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class JsShowOrderBoxDelegate(
    private val bridge: JsVkBrowserCoreBridge
) {

    /**
     * Only type "item" is accepted; a missing "type" or any exception inside the try is reported
     * as INVALID_PARAMS.
     */
    fun showOrderBox(data: String?) {
        if (bridge.isMethodDisabled(JsApiMethodType.SHOW_ORDER_BOX)) return
        if (!bridge.checkData(JsApiMethodType.SHOW_ORDER_BOX, data)) return
        try {
            // Throws on null, and the Throwable catch below turns that into INVALID_PARAMS.
            requireNotNull(data)
            val jsonObject = JSONObject(data)
            val type = jsonObject.getString("type")
            // optString yields an empty string when "item" is absent, so an order box can still
            // open with an empty item.
            val item = jsonObject.optString("item")
            val app = bridge.presenter?.getCurrentApp()
            // A missing app is a client-side problem, so it reports UNKNOWN_ERROR rather than
            // INVALID_PARAMS.
            if (app == null) {
                bridge.sendEventFailed(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.UNKNOWN_ERROR)
                return
            }
            // For example, {"type":"votes"} parses fine but ends in INVALID_PARAMS here.
            if (type == "item") {
                bridge.presenter?.view?.showOrderBox(app, OrderInfo(type = type, item = item))
            } else {
                bridge.sendEventFailed(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.INVALID_PARAMS)
            }
        } catch (ignored: Throwable) {
            // Catching Throwable means a failure thrown by the view call is also reported as
            // INVALID_PARAMS.
            bridge.sendEventFailed(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun showSubscriptionBox(data: String?) {
        if (bridge.isMethodDisabled(JsApiMethodType.SHOW_SUBSCRIPTION_BOX)) return
        if (!bridge.checkData(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, data)) return
        try {
            data!!
            val jsonObject = JSONObject(data)
            val action = jsonObject.getString("action")
            // isNull is true both for a missing key and for an explicit JSON null, so both give a
            // null item.
            val item = jsonObject.optString("item").takeUnless { jsonObject.isNull("item") }
            // Null when "subscription_id" is missing; optInt gives 0 when it is not numeric.
            val subscriptionId = jsonObject.optInt("subscription_id").takeUnless { jsonObject.isNull("subscription_id") }
            val app = bridge.presenter?.getCurrentApp()
            if (app == null) {
                bridge.sendEventFailed(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.UNKNOWN_ERROR)
                return
            }

            // "create" needs item, while "cancel" and "resume" need subscription_id; for example
            // {"action":"cancel"} without an id fails with INVALID_PARAMS.
            when (action) {
                "create" -> if (item != null) {
                    bridge.presenter?.view?.onItemSelected(app, item)
                } else {
                    bridge.sendEventFailed(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.INVALID_PARAMS)
                }
                "cancel" -> if (subscriptionId != null) {
                    bridge.presenter?.view?.showUnsubscribeDialog(app, subscriptionId)
                } else {
                    bridge.sendEventFailed(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.INVALID_PARAMS)
                }
                "resume" -> if (subscriptionId != null) {
                    bridge.presenter?.view?.showSubscriptionDialog(app, subscriptionId)
                } else {
                    bridge.sendEventFailed(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.INVALID_PARAMS)
                }
                else -> bridge.sendEventFailed(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.INVALID_PARAMS)
            }
        } catch (ignored: JSONException) {
            // Reached mainly when "action" is missing or the data is not a JSON object.
            bridge.sendEventFailed(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    internal data class OrderInfo (
        val type: String,
        val item: String,
        var orderId: Int = 0
    )
}
