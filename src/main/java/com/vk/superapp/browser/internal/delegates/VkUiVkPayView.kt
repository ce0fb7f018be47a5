/*
 * Adds VK Pay actions to the mini-app view: hiding the pay UI, saving a token, and receiving
 * activity results and permission grants. Its Presenter mirrors saveToken and hideVkPay and
 * narrows view to this type.
 */
package com.vk.superapp.browser.internal.delegates

import android.content.Intent

internal interface VkUiVkPayView : VkUiView {
    public fun hideVkPay()

    public fun saveToken(token: String)

    public fun onActivityResult(resultCode: Int, data: Intent?)

    /**
     * The grant callback is nullable, so implementations must handle a call with no callback.
     */
    public fun onPermissionGranted(grantCallback: (() -> Unit)?)

    public interface Presenter : VkUiView.Presenter {
        public fun saveToken(token: String)

        public fun hideVkPay()

        public override val view: VkUiVkPayView
    }
}
