/*
 * Activity that applies a theme, builds its content view and, on first creation only, calls x with
 * the container id when the intent carries a "fragmentClass" extra, finishing otherwise.
 * Subclasses can override createContentView to supply a different view and container id. Any
 * exception from x is logged and also ends the activity.
 */
package com.vk.search.restore

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.vk.search.R
import com.vk.superapp.bridges.k
import com.vk.superapp.bridges.s
import com.vk.superapp.core.ui.VkDelegatingActivity
import com.vk.superapp.core.utils.WebLogger
import java.io.Serializable

open class VkRestoreSearchActivity : VkDelegatingActivity() {

    private var containerId: Int = 0

    protected open fun createContentView(): ContentView {
        val view = FrameLayout(this@VkRestoreSearchActivity)
        view.id = R.id.v
        return ContentView(view, view.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the views created
        // afterwards pick it up.
        setTheme(k().a(s()))
        super.onCreate(savedInstanceState)
        val contentView = createContentView()
        setContentView(contentView.view)
        containerId = contentView.containerId

        // After recreation a fragment may already sit in the container; skipping then avoids
        // adding a second one.
        if (supportFragmentManager.findFragmentById(containerId) == null) {
            // The extra is only tested for null; its value is not passed to x.
            val restoreActivityClass: Serializable? =
                intent?.getSerializableExtra("fragmentClass")
            try {
                if (restoreActivityClass != null) {
                    x(containerId)
                } else {
                    finish()
                }
            } catch (ex: Exception) {
                WebLogger.e(ex)
                finish()
            }
        }
    }

    class ContentView(val view: View, val containerId: Int)
}
