/*
 * Describes one mini app's WebView state: read-only lifecycle flags, the optional WebView and its
 * JavaScript interface, mutable chrome and status/nav bar settings, and operations to mark it as
 * shown or taken from cache, recycle it, refresh it and load a URL.
 */
package com.vk.superapp.browser.internal.cache.contract

import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.data.StatusNavBarConfig

internal interface AppStateHolder {

    val isLoaded: Boolean

    val isInitialized: Boolean

    val isRecycled: Boolean

    val isMinimized: Boolean

    val isSuspended: Boolean

    val view: WebView?

    val jsInterface: JavascriptInterface

    fun setShowed(showed: Boolean)

    fun setRetrievedFromCache(retrievedFromCache: Boolean)

    var chromeSettings: AppCache.ChromeSettings
    var statusNavBarConfig: StatusNavBarConfig?

    fun recycle()

    fun refresh()

    fun loadUrl(url: String?)
}
