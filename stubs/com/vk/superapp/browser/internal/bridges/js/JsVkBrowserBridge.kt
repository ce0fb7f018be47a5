// Stand-in for com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge of VK SuperApp Kit,
// which the repo does not carry: the mini-app browser's full VK Bridge (sign-in data among it).
// Mini apps are not run here; nobody is signed in to VK, so its auth data holds no token and no
// user, and a sign-in result is not passed on.
package com.vk.superapp.browser.internal.bridges.js

import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.browser.internal.delegates.VkUiView

internal open class JsVkBrowserBridge(presenter: VkUiView.Presenter?) : JsVkBrowserCoreBridge(presenter) {

    open fun onAuthResult(authResult: AuthResult, keepAlive: Boolean) {
    }

    open fun getAuthData(): AuthData = AuthData(null, UserId.DEFAULT, null, 0, 0L)

    open fun getAuthCredentials(): VkAuthCredentials? = null
}
