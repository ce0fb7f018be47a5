/*
 * Reacts to full-screen video events by switching the browser view's full-screen mode and the
 * hosting activity's requested orientation.
 */
package com.vk.superapp.browser.ui

import android.content.pm.ActivityInfo
import android.widget.FrameLayout
import com.vk.core.extensions.isVisible

internal class VkBrowserViewFullScreenVideoCallback(
    private val layout: FrameLayout,
    private val view: VkBrowserView
) : VkBrowserView.OnFullScreenVideoCallback {
    override fun onExitFullScreen() {
        view.setFullScreen(false)
        // Leaving full screen locks portrait; with no activity, only the full-screen flag changes.
        view.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onEnterFullScreen() {
        // Entering is ignored while the layout is hidden, so rotation is unlocked only for a
        // visible player.
        if (layout.isVisible) {
            view.setFullScreen(true)
            view.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
