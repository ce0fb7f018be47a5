// Stand-in for com.vk.superapp.browser.internal.cache.WebViewReleaseTask of VK SuperApp Kit, which the repo does not carry: releases a removed mini app's WebView on the UI thread (no mini app is cached here, so it never runs).
package com.vk.superapp.browser.internal.cache

import android.webkit.WebView

internal class WebViewReleaseTask(private val webView: WebView, private val url: String?) : () -> Unit {

    override fun invoke() {
        webView.destroy()
    }
}
