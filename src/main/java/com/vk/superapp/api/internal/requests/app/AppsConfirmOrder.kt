/*
 * Confirms a payment order and maps the server's integer reply to a ConfirmResult.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsConfirmOrder(
    appId: Long,
    orderId: Int,
    confirmHash: String,
    status: AutoBuyStatus
) : WebApiRequest<ConfirmResult>(method = "orders.confirmOrder") {

    init {
        withLongParam("app_id", appId)
        withIntParam("order_id", orderId)
        withStringParam("confirm_hash", confirmHash)
        // auto_buy_checked carries the status's value string.
        withStringParam("auto_buy_checked", status.value)
        // no_inapp is 1 in non-debug builds and 0 in debug builds.
        withIntParam("no_inapp", if (!SuperappApiCore.isDebugBuild) 1 else 0)
    }

    /**
     * Only a response of exactly 1 counts as OK, and 0 or any other integer gives FAILURE. A
     * missing or non-integer response makes getInt throw instead.
     */
    override fun parse(responseJson: JSONObject): ConfirmResult {
        return when (responseJson.getInt("response")) {
            1 -> ConfirmResult.OK
            else -> ConfirmResult.FAILURE
        }
    }
}
