/*
 * Decides whether a touch belongs to the overlay content or should be forwarded to the top
 * activity beneath it. The content bounds, view and window arrive through setSize, attachToLayout
 * and attachWindow. Both onTouch and onDispatch build a hit rectangle and shift it down by the
 * status-bar inset. They forward touches outside the rectangle and pass inside touches to the
 * callback.
 */
package xyz.dramenia.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal class TouchInterceptor(
    private val feedbackActivityHelper: ActivityHost,
    private val feedbackSettings: ViewSettings
) : TouchHandler {
    private var window: Window? = null
    private var contentView: View? = null
    private var contentBounds: Pair<Offset, IntSize>? = null

    /**
     * This is computed once, on first access. If attachWindow has not run by then, the value stays
     * 0 for good.
     */
    private val statusBarHeight: Int by lazy {
        window?.let {
            val insets = ViewCompat.getRootWindowInsets(it.decorView)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
            insets?.top ?: 0
        } ?: 0
    }

    /**
     * A single Rect is shared by both touch paths and refilled on each event.
     */
    val hitRect: Rect by lazy { Rect() }

    override fun setSize(size: Pair<Offset, IntSize>?) {
        contentBounds = size
    }

    override fun attachToLayout(frameLayout: FrameLayout) {
        contentView = frameLayout
    }

    override fun onTouch(useRect: Boolean, ev: MotionEvent, callback: () -> Boolean): Boolean {
        if (useRect) {
            hitRect.apply {
                contentBounds?.let { bounds ->
                    left = bounds.first.x.toInt()
                    // For example, bounds at (10, 50) with size 100x200 give 10..110 horizontally
                    // and 50..250 vertically. With a 24 px inset, the vertical range becomes
                    // 74..274.
                    right = (bounds.first.x + bounds.second.width).toInt()
                    top = bounds.first.y.toInt()
                    bottom = (bounds.first.y + bounds.second.height).toInt()
                }
            }

            hitRect.offset(0, statusBarHeight)

            // Touches outside the content go to the underlying activity
            if (!hitRect.contains(ev.x.toInt(), ev.y.toInt())) {
                // With no top activity, the touch is reported as consumed.
                return feedbackActivityHelper.topActivity?.dispatchTouchEvent(ev) ?: true
            }
        }
        return callback()
    }

    override fun onDispatch(ev: MotionEvent, callback: () -> Boolean): Boolean {
        // The check runs only when isItalic is exactly false. True or null skips it and always
        // calls the callback.
        if (feedbackSettings.isItalic == false) {
            // getHitRect fills the rect with the view's bounds in its parent's coordinates.
            contentView?.getHitRect(hitRect)

            hitRect.offset(0, statusBarHeight)

            if (!hitRect.contains(ev.x.toInt(), ev.y.toInt())) {
                return feedbackActivityHelper.topActivity?.dispatchTouchEvent(ev) ?: true
            }
        }
        return callback()
    }

    /**
     * The window must be attached before the first touch, or statusBarHeight is fixed at 0.
     */
    override fun attachWindow(window: Window) {
        this.window = window
    }
}
