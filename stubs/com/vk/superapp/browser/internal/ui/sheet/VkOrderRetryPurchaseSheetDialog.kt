// Stand-in for com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog of VK
// SuperApp Kit, which the repo does not carry: the sheet that offers to retry a mini app's failed
// purchase. Mini apps are not run here, so it is never shown; its callback type only.
package com.vk.superapp.browser.internal.ui.sheet

internal class VkOrderRetryPurchaseSheetDialog {

    interface Callback {
        fun onRetry()
        fun onCancelPurchase()
        fun onDismiss()
    }
}
