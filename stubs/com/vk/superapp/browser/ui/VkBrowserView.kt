// Stand-in for com.vk.superapp.browser.ui.VkBrowserView of VK SuperApp Kit, which the repo does not
// carry: the view that shows a mini app's page with its presenter and browser. Mini apps are not
// run here: no page is shown and no answer reaches one; only the members the carried code calls.
package com.vk.superapp.browser.ui

import android.app.Activity
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiView

internal class VkBrowserView(val presenter: VkUiView.Presenter) {

    val browser = VkBrowser()

    val activity: Activity?
        get() = presenter.view.getActivity()

    private var isFullScreen = false

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    fun closeRequestNotifications() {
    }

    fun sendOrderConfirm(isAutoBuy: AutoBuyStatus, appId: Long, orderId: Int, itemId: String) {
    }

    interface OnFullScreenVideoCallback {
        fun onExitFullScreen()
        fun onEnterFullScreen()
    }
}
