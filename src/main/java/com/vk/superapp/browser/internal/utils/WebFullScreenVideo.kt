/*
 * Relays full-screen video events from the web view to the browser view's callback. Before
 * forwarding, it records the custom view and its callback in the app's state holder, or clears
 * them on exit.
 */
package com.vk.superapp.browser.internal.utils

import android.view.View
import android.webkit.WebChromeClient
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.cache.contract.AppStateHolder
import com.vk.superapp.browser.ui.VkBrowserView

internal class WebFullScreenVideo(
    private val state: AppStateHolder,
    private val videoFullScreenCallback: VkBrowserView.OnFullScreenVideoCallback
) : WebClients.FullScreenVideoCallback {

    override fun onExitFullScreen() {
        // The method does nothing unless state.isRecycled is true.
        if (!state.isRecycled) return

        // Both fields are cleared before the browser callback runs.
        state.chromeSettings = AppCache.ChromeSettings(null, null)
        videoFullScreenCallback.onExitFullScreen()
    }

    override fun onEnterFullScreen(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (!state.isRecycled) return

        state.chromeSettings = AppCache.ChromeSettings(view, callback)
        videoFullScreenCallback.onEnterFullScreen()
    }
}
