// Stand-in for com.vk.superapp.browser.internal.cache.AppCache of VK SuperApp Kit, which no registry serves: a mini app's cached browser entry, which the kit's browser (not built here) makes; the carried cache only keeps and hands it on; no entry is made here, so it holds no WebView and its data no URL.
package com.vk.superapp.browser.internal.cache

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class AppCache {

    val webView: WebView? = null

    val data: Data = Data()

    /** The entry's page data: the address it loaded. */
    class Data(val url: String? = null)

    /** The full-screen video view and its callback that a mini app's page shows, kept with its entry. */
    class ChromeSettings(val view: View?, val callback: WebChromeClient.CustomViewCallback?)
}