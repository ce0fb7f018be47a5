/*
 * Hosts one fragment in a FrameLayout container. onCreate applies the bridge-provided theme and
 * builds the container through createContentView. It adds the fragment only when the container is
 * empty and the intent carries a fragmentClass extra; otherwise the activity finishes. Back
 * presses go to the hosted BaseMvpFragment first, and the default handling runs only when that
 * fragment does not consume them.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.vk.superapp.bridges.internalUiBridge
import com.vk.superapp.bridges.uiDesignBridge
import com.vk.superapp.browser.R
import com.vk.superapp.core.ui.VkDelegatingActivity
import com.vk.superapp.core.ui.mvp.BaseMvpFragment
import com.vk.superapp.core.utils.WebLogger

internal open class VkIdentityActivity : VkDelegatingActivity() {

    /**
     * Id of the view that holds the fragment. It is assigned in onCreate and read again by
     * onBackPressed.
     */
    private var containerId: Int = 0

    override fun onBackPressed() {
        val fragment = (supportFragmentManager.findFragmentById(containerId) as? BaseMvpFragment<*>)
        // A missing fragment, or one that is not a BaseMvpFragment, counts as not handled.
        val onBackPressed = fragment?.run { onBackPressed() } ?: false
        if (!onBackPressed) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views created afterwards use it.
        setTheme(internalUiBridge.getActivityThemeRes(uiDesignBridge))
        super.onCreate(savedInstanceState)

        val view = createContentView()
        setContentView(view.contentView)
        containerId = view.containerId

        // After recreation the fragment manager restores the fragment on its own, so adding one
        // only when the container is empty prevents a duplicate.
        if (supportFragmentManager.findFragmentById(containerId) == null) {
            val intent = intent
            val clazz = intent?.getSerializableExtra("fragmentClass")
            try {
                if (clazz != null) {
                    addFragment(containerId)
                } else {
                    finish()
                }
            } catch (e: Exception) {
                WebLogger.logThrowable(e)
                finish()
            }
        }
    }

    protected open fun createContentView(): ContentView {
        val id = R.id.fragment_container
        val container = FrameLayout(this)
        container.id = id
        return ContentView(contentView = container, containerId = id)
    }

    class ContentView(val contentView: View, val containerId: Int)

}
