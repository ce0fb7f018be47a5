/*
 * Groups helpers shared by the web view clients. These are a holder that pairs a WebView with its
 * client, a full-screen video callback contract, and a switchable logger that forwards to
 * WebLogger.
 */
package com.vk.superapp.browser.internal.utils

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.vk.superapp.core.utils.WebLogger

class WebClients {

    /**
     * client is mutable, so a different client can be set for the same web view.
     */
    data class Holder(val webView: WebView, var client: WebViewClient)

    interface FullScreenVideoCallback {
        fun onEnterFullScreen(view: View?, callback: WebChromeClient.CustomViewCallback?)
        fun onExitFullScreen()
    }

    object Logger {

        /**
         * Off by default, so every log call is dropped until setEnabled(true).
         */
        private var enabled = false

        fun setEnabled(value: Boolean) {
            enabled = value
        }

        fun logDebug(msg: String?) {
            if (enabled) WebLogger.logDebug(msg)
        }

        fun logInfo(msg: String?) {
            if (enabled) WebLogger.logError(msg)
        }

        fun logWarning(msg: String?) {
            if (enabled) WebLogger.logVerbose(msg)
        }

        fun logError(msg: String?) {
            if (enabled) WebLogger.logWarning(msg)
        }
    }
}
