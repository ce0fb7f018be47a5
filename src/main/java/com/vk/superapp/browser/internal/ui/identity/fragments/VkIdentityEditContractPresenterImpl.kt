/*
 * Edit-screen presenter that reuses the common implementation and drops pending requests when the
 * screen hides.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

internal class VkIdentityEditContractPresenterImpl(
    private val view: VkIdentityEditContractView,
) : VkIdentityEditContractCommonPresenterImpl(view),
    VkIdentityEditContractPresenter {

    override fun onHide() {
        clearDisposables()
    }
}
