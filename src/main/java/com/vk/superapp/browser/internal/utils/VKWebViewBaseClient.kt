/*
 * Passes every WebView resource request through an HTTP proxy delegate before the platform's
 * default handling. For each request, the delegate is first notified and then given a
 * WebProxyRequest built from the URL, method and headers, with a null body. When the delegate
 * returns null, the default WebViewClient response is used.
 */
package com.vk.superapp.browser.internal.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.CallSuper
import com.vk.superapp.bridges.dto.WebProxyRequest
import com.vk.superapp.browser.internal.utils.proxy.WebAjaxBodyHolder
import com.vk.superapp.browser.internal.utils.proxy.WebHttpProxyDelegate
import com.vk.superapp.browser.internal.utils.proxy.WebProxyDelegate

internal open class VKWebViewBaseClient : WebViewClient() {

    private val proxyDelegate = WebHttpProxyDelegate(WebAjaxBodyHolder())

    /**
     * Returns the same delegate instance under its interface type.
     */
    val webProxyDelegate: WebProxyDelegate
        get() = proxyDelegate

    @CallSuper
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A null view or request bypasses the delegate entirely.
        if (view == null || request == null) {
            return super.shouldInterceptRequest(view, request)
        }

        proxyDelegate.onRequestIntercepted(request)
        val proxyRequest =
            WebProxyRequest(request.url, request.method, request.requestHeaders, null)
        return proxyDelegate.interceptRequest(view, proxyRequest)
            ?: super.shouldInterceptRequest(view, request)
    }

}
