/*
 * Exposes callbacks to a WebView's JavaScript that pass proxy request events and device info to
 * the holder from getDataHolder; when it returns null, each callback does nothing.
 */
package com.vk.superapp.bridges.js.proxy

import android.webkit.JavascriptInterface
import com.vk.superapp.bridges.proxyBridge

public interface JsProxyBridge {

    public fun getDataHolder(): JsProxyDataHolder?

    @JavascriptInterface
    public fun onWebAppCheckHost(url: String): Boolean {
        proxyBridge
        return false
    }

    @JavascriptInterface
    public fun onWebAppProxyAddAwaitRequest(requestId: String) {
        // Registering the id first lets onWebAppProxyInterceptAsyncRequest later supply its body
        // and content type.
        getDataHolder()?.addAwaitRequest(requestId)
    }

    @JavascriptInterface
    public fun onWebAppProxyInterceptAsyncRequest(requestId: String, body: String, contentType: String) {
        getDataHolder()?.provideResponse(requestId, body, contentType)
    }

    @JavascriptInterface
    public fun onWebAppProxyDeviceInfo(info: String) {
        getDataHolder()?.deviceInfo = info
    }
}
