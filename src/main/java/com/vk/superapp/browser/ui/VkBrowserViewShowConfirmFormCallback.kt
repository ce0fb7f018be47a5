/*
 * Links the order confirmation sheet to the browser view: confirming sends an order confirmation
 * for this application and order, and dismissing rejects the SHOW_ORDER_BOX call with a
 * user-denied error.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

internal class VkBrowserViewShowConfirmFormCallback(
    private val view: VkBrowserView,
    private val application: WebApiApplication,
    private val info: WebOrderInfo
) : VkOrderConfirmSheetDialog.Callback {
    override fun onConfirm(isAutoBuyChecked: Boolean?) {
        // The nullable checkbox state maps to three statuses; null becomes DISABLED, which is
        // distinct from an explicit false, which becomes UNCHECKED.
        val isAutoBuy = when (isAutoBuyChecked) {
            true -> AutoBuyStatus.CHECKED
            false -> AutoBuyStatus.UNCHECKED
            null -> AutoBuyStatus.DISABLED
        }
        // A null item ID is sent as an empty string.
        view.sendOrderConfirm(
            isAutoBuy = isAutoBuy,
            appId = application.id,
            orderId = info.orderId,
            itemId = info.itemId.orEmpty()
        )
    }

    override fun onDismiss() = view.browser.sendError(
        JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.USER_DENIED
    )
}
