/*
 * Extends VkUiPresenter for a VkUiVkPayView, forwarding token saving straight to the view and
 * passing hiding to the view's onPermissionGranted as a callback, so whether and when it runs is
 * up to the view.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.browser.internal.delegates.VkUiVkPayView

internal class VkPayPresenter(override val view: VkUiVkPayView, dataProvider: VkUiDataProvider) :
    VkUiPresenter(view, dataProvider), VkUiVkPayView.Presenter {

    override fun saveToken(token: String) {
        view.saveToken(token)
    }

    override fun hideVkPay() {
        view.onPermissionGranted { view.hideVkPay() }
    }

    companion object
}
