// Stand-in for com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityListContractCommonPresenterImpl
// of VK SuperApp Kit, which the repo does not carry: loads a VK user's identity cards into the list
// screen. Nobody is signed in to VK here and there is no VK server, so no card is loaded.
package com.vk.superapp.browser.internal.ui.identity.fragments

internal open class VkIdentityListContractCommonPresenterImpl(
    private val view: VkIdentityListContractView
) : VkIdentityListContractCommonPresenter {

    override fun loadIdentityCards() {
    }

    override fun release() {
    }
}
