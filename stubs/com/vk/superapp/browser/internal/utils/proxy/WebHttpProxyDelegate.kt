// Stand-in for com.vk.superapp.browser.internal.utils.proxy.WebHttpProxyDelegate of VK SuperApp
// Kit, which the repo does not carry: sends a mini app's page requests through the host's proxy.
// No proxy is set here, so every request is left to the WebView (null).
package com.vk.superapp.browser.internal.utils.proxy

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.vk.superapp.bridges.dto.WebProxyRequest

internal class WebHttpProxyDelegate(private val bodyHolder: WebAjaxBodyHolder) : WebProxyDelegate {

    fun onRequestIntercepted(request: WebResourceRequest) {
    }

    fun interceptRequest(view: WebView, request: WebProxyRequest): WebResourceResponse? = null
}
