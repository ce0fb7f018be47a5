// Stand-in for com.vk.superapp.browser.ui.router.VkWebAppPermissionCallback of VK SuperApp Kit,
// which the repo does not carry: the answer to a mini app's request for permissions (scopes).
package com.vk.superapp.browser.ui.router

interface VkWebAppPermissionCallback {
    fun onError(throwable: Throwable)
}
