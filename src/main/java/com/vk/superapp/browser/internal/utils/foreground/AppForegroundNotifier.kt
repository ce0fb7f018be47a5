package com.vk.superapp.browser.internal.utils.foreground

import android.net.Uri
import androidx.annotation.MainThread
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiView
import org.json.JSONObject

/**
 * App goes hidden (send to background from user side) or restores (become foreground from user side).
 * Notifier helps track that lifecycle steps and dispatch to client.
 */
internal class AppForegroundNotifier(
    private val browser: VkBrowser,
    private val presenter: VkUiView.Presenter,
) {

    // initial state
    private var state = UNKNOWN

    /**
     * Call when view go to background (user can't see it)
     */
    @MainThread
    fun notifyHidden() {
        if (state != HIDDEN) {
            browser.sendEvent(JsApiEvent.VIEW_HIDE, JSONObject())
            state = HIDDEN
        }
    }

    /**
     * Call when view become foreground (user can see it)
     */
    @MainThread
    fun notifyRestored() {
        // The first restore after creation only records RESTORED and sends nothing, since the
        // initial show is not a return from the background.
        if (state == UNKNOWN) {
            state = RESTORED

            return
        }

        // Repeated restores while in the foreground send no duplicate events.
        if (state == FOREGROUND) {
            return
        }

        val initState = presenter.getStartParams()

        if (browser.state.isLoaded && initState != null) {
            val json = JSONObject()
            val fragment = presenter.getLocation()
            if (fragment?.value != Uri.parse(initState).fragment) {
                // Only RESTORED passes here, so the fragment change is sent on the first return
                // after creation; after a hide only VIEW_RESTORE goes out.
                if (state != HIDDEN) {
                    (if (fragment != null) fragment.value else Uri.parse(initState).fragment)?.let { json.put("location", it) }
                    browser.sendEvent(JsApiEvent.CHANGE_FRAGMENT, json)
                }
            }
        }

        browser.sendEvent(JsApiEvent.VIEW_RESTORE, JSONObject())
        state = FOREGROUND
    }

    companion object {

        private const val UNKNOWN = 1
        private const val RESTORED = 2
        private const val HIDDEN = 3
        private const val FOREGROUND = 4
    }
}
