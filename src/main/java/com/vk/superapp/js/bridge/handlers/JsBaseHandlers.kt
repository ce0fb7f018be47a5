/*
 * Delivers event JSON to the page as a VKWebAppEvent CustomEvent, run on the web view's thread by
 * posting to it.
 */
package com.vk.superapp.js.bridge.handlers

import android.webkit.WebView

internal interface JsBaseHandlers {
    fun getWebView(): WebView?

    fun dispatchEvent(json: String) {
        // If no web view is available, nothing is posted and the event is dropped.
        getWebView()?.post {
            evaluateEvent(json)
        }
    }

    fun evaluateEvent(json: String) {
        val command = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', $json));"
        try {
            getWebView()?.evaluateJavascript(command, null)
        } catch (e: Exception) {
            // If evaluateJavascript throws, the same script runs as a javascript: URL instead.
            getWebView()?.loadUrl("javascript:$command")
        }
    }
}
