// Stand-in for com.vk.superapp.browser.internal.browser.VkBrowser of VK SuperApp Kit, which the repo
// does not carry: the mini-app browser that hosts a page and its bridge. Mini apps are not run
// here: no page is open or loaded, and nothing is sent to one.
package com.vk.superapp.browser.internal.browser

import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.cache.contract.AppStateHolder
import com.vk.superapp.browser.internal.data.StatusNavBarConfig
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONObject

internal class VkBrowser {

    val state: AppStateHolder = NoPage

    fun getRequestId(event: EventNames): String = ""

    fun sendError(method: JsApiMethodType, error: VkAppsErrors.Client) {
    }

    fun sendEvent(event: JsApiEvent, data: JSONObject) {
    }

    /** The state of a browser that has no page: nothing loaded, shown or kept. */
    private object NoPage : AppStateHolder {
        override val isLoaded = false
        override val isInitialized = false
        override val isRecycled = false
        override val isMinimized = false
        override val isSuspended = false
        override val view: WebView? = null
        override val jsInterface = object : JavascriptInterface {}
        override var chromeSettings = AppCache.ChromeSettings(null, null)
        override var statusNavBarConfig: StatusNavBarConfig? = null

        override fun setShowed(showed: Boolean) {
        }

        override fun setRetrievedFromCache(retrievedFromCache: Boolean) {
        }

        override fun recycle() {
        }

        override fun refresh() {
        }

        override fun loadUrl(url: String?) {
        }
    }
}
