/*
 * List-screen presenter that reloads identity cards each time the screen starts and calls release
 * when the screen hides.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

internal class VkIdentityListContractPresenterImpl(
    private val view: VkIdentityListContractView,
) :
    VkIdentityListContractCommonPresenterImpl(view),
    VkIdentityListContractPresenter {

    override fun onStart() {
        super.onStart()
        loadIdentityCards()
    }

    override fun onHide() {
        super.onHide()
        release()
    }

}
