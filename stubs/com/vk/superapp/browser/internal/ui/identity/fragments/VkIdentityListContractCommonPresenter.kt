// Stand-in for com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityListContractCommonPresenter
// of VK SuperApp Kit, which the repo does not carry: the identity card list's loading and release.
package com.vk.superapp.browser.internal.ui.identity.fragments

internal interface VkIdentityListContractCommonPresenter {
    fun loadIdentityCards()
    fun release()
}
