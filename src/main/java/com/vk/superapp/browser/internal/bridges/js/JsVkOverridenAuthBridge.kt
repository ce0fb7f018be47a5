package com.vk.superapp.browser.internal.bridges.js

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.browser.internal.delegates.VkUiView

// Passes the auth data, the auth credentials and the keep-alive flag through the given
// providers before the base bridge uses them.
internal open class JsVkOverridenAuthBridge(
    presenter: VkUiView.Presenter?,
    private val authDataProvider: (AuthData) -> AuthData,
    private val authCredentialsProvider: (VkAuthCredentials?) -> VkAuthCredentials?,
    private val keepAliveProvider: (Boolean) -> Boolean,
) : JsVkBrowserBridge(presenter) {

    /**
     * Only the keep-alive flag goes through its provider; the auth result reaches the base bridge
     * unchanged.
     */
    override fun onAuthResult(authResult: AuthResult, keepAlive: Boolean) {
        super.onAuthResult(authResult, keepAliveProvider(keepAlive))
    }

    /**
     * The provider receives the base bridge's data, so it can adjust it rather than build it from
     * scratch.
     */
    override fun getAuthData(): AuthData = authDataProvider(super.getAuthData())

    /**
     * A null from the base bridge is still passed to the provider, which may also return null.
     */
    override fun getAuthCredentials(): VkAuthCredentials? =
        authCredentialsProvider(super.getAuthCredentials())
}
