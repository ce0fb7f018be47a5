/*
 * Releases WebViews held by cache entries that leave the cache or get a different WebView,
 * scheduling a WebViewReleaseTask with the view and its URL on the UI thread through ThreadUtils.
 */
package com.vk.superapp.browser.internal.cache

import com.vk.superapp.browser.internal.cache.contract.AppsCacheChangeListener
import com.vk.superapp.core.utils.ThreadUtils

internal open class AppsRemoveWebViewListener : AppsCacheChangeListener {

    override fun onEntryRemoved(
        appId: Long,
        removedEntry: AppCache,
    ) {
        val webView = removedEntry.webView
        val url = removedEntry.data.url

        if (webView != null) {
            ThreadUtils.runOnUiThread(runnable = WebViewReleaseTask(webView, url))
        }
    }

    override fun onEntryReplaced(
        appId: Long,
        oldEntry: AppCache,
        newEntry: AppCache,
    ) {
        // Reference comparison: if the new entry keeps the same WebView instance, it stays alive
        // and nothing is released.
        if (oldEntry.webView !== newEntry.webView) {
            val webView = oldEntry.webView
            val url = oldEntry.data.url

            if (webView != null) {
                ThreadUtils.runOnUiThread(runnable = WebViewReleaseTask(webView, url))
            }
        }
    }

}
