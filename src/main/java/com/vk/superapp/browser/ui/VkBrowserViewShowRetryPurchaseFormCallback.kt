/*
 * Links the retry purchase sheet to the browser view: retry runs the supplied action, and
 * cancelling answers SHOW_ORDER_BOX with a user-denied error.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

internal class VkBrowserViewShowRetryPurchaseFormCallback(
    private val view: VkBrowserView,
    private val retryAction: () -> Unit
) : VkOrderRetryPurchaseSheetDialog.Callback {
    override fun onRetry() = retryAction.invoke()

    override fun onCancelPurchase() = view.browser.sendError(
        JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.USER_DENIED
    )

    /**
     * Dismissal reuses cancel, so closing the sheet sends the same denial.
     */
    override fun onDismiss() = onCancelPurchase()
}
