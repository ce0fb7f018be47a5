// Stand-in for com.vk.superapp.core.errors.WebViewException of VK SuperApp Kit, which no registry
// serves: a mini app's page that failed to load in the WebView, with its error code and whether
// it was an SSL error.
package com.vk.superapp.core.errors

class WebViewException(val code: Int, message: String?, private val sslError: Boolean = false) : Exception(message) {
    fun isSslError(): Boolean = sslError
}
