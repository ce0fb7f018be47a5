package androidx.viewpager2.widget

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.UiThread
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * All members touch views and pager internals, so callers must stay on the main thread.
 */
@UiThread
object ViewPager2Support {
    @JvmStatic
    fun scrollToCurrentItem(viewPager: ViewPager2) {
        val mRecyclerView = viewPager.mRecyclerView
                ?: return
        // Returns without scrolling if either internal member is not yet set.
        val mScrollEventAdapter = viewPager.mScrollEventAdapter
                ?: return
        val size = viewPager.adapter?.itemCount ?: 0
        val currentItem = viewPager.currentItem
        // An empty or missing adapter gives size 0, so nothing scrolls; an out-of-range current
        // item is ignored the same way.
        if (currentItem < 0 || currentItem >= size) return

        // Notified before the scroll so the jump is reported to page callbacks as programmatic;
        // false marks it as not smooth.
        mScrollEventAdapter.notifyProgrammaticScroll(currentItem, false)
        mRecyclerView.scrollToPosition(currentItem)
    }

    /**
     * Before this view pager is utilized, adjust scroll time by multiplying it by factor.
     * Care must be taken for this method to be utilized wisely.
     * Will clear all attached page transformations.
     * Will clear all views from the child.
     * Will change orientation.
     *
     */
    fun ViewPager2.reinitializeHackWithChangedSpeed(
            timeMultiplier: Float = 1f,
            orientation: Int = ViewPager2.ORIENTATION_HORIZONTAL
    ) {
        val layoutManagerWithSpeedConfiguration = LinearLayoutManagerWithSpeedConfiguration(this, timeMultiplier)

        // ViewPager2 reads this private field internally, so it must hold the same instance as the
        // RecyclerView's layout manager.
        ViewPager2::class.java.getDeclaredField("mLayoutManager").apply { isAccessible = true }.set(this@reinitializeHackWithChangedSpeed, layoutManagerWithSpeedConfiguration)

        // Write to the public API and private members
        mRecyclerView.layoutManager = layoutManagerWithSpeedConfiguration
        // Called after the swap so the orientation lands on the new layout manager.
        setOrientation(orientation)

        // Rebind the scroll event adapter and the fake dragger to the recycler view.
        mRecyclerView.removeOnScrollListener(mScrollEventAdapter)
        // The old adapter is detached first so it stops receiving scroll events alongside the new
        // one.
        mScrollEventAdapter = ScrollEventAdapter(this)
        // FakeDrag keeps the scroll adapter it was built with, so it is rebuilt to use the new
        // one.
        ViewPager2::class.java.getDeclaredField("mFakeDragger").apply { isAccessible = true }.set(this@reinitializeHackWithChangedSpeed, FakeDrag(this@reinitializeHackWithChangedSpeed, mScrollEventAdapter, mRecyclerView))
        mRecyclerView.addOnScrollListener(mScrollEventAdapter)

        // Detach the old page transformer adapter from the page change dispatcher.
        val mPageTransformerAdapter = ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter").apply { isAccessible = true }.get(this@reinitializeHackWithChangedSpeed) as PageTransformerAdapter
        val mPageChangeEventDispatcher = ViewPager2::class.java.getDeclaredField("mPageChangeEventDispatcher").apply { isAccessible = true }.get(this@reinitializeHackWithChangedSpeed) as CompositeOnPageChangeCallback
        // The new adapter forwards to the existing dispatcher, so callbacks registered earlier
        // keep firing.
        mScrollEventAdapter.setOnPageChangeCallback(mPageChangeEventDispatcher)
        // The old transformer adapter is tied to the old layout manager.
        mPageChangeEventDispatcher.removeOnPageChangeCallback(mPageTransformerAdapter)

        // Create new page transformer adapter
        val newPageTransformerAdapter = PageTransformerAdapter(layoutManagerWithSpeedConfiguration)
        // Replace old reference
        ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter").apply { isAccessible = true }.set(this@reinitializeHackWithChangedSpeed, newPageTransformerAdapter)
        // The new adapter starts with no transformer, so any page transformer set before is
        // dropped.
        mPageChangeEventDispatcher.addOnPageChangeCallback(newPageTransformerAdapter)
    }

    private class LinearLayoutManagerWithSpeedConfiguration(
            private val viewPager: ViewPager2,
            private val timeMultiplier: Float
    ) : LinearLayoutManager(viewPager.context) {
        /**
         * Read once here, so this manager keeps using the provider the pager has at construction.
         */
        private val accessibilityProvider = (ViewPager2::class.java.getDeclaredField("mAccessibilityProvider").apply { isAccessible = true }.get(viewPager) as ViewPager2.PageAwareAccessibilityProvider)

        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            // lay out offscreenPageLimit pages on each side unless the default limit is used
            val offscreenPageLimit = viewPager.offscreenPageLimit
            // The default limit leaves extra space to LinearLayoutManager.
            if (offscreenPageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                return
            }
            // Example: limit 2 with a 1080 px page lays out 2160 px before and after.
            extraLayoutSpace[0] = offscreenPageLimit * viewPager.pageSize
            extraLayoutSpace[1] = extraLayoutSpace[0]
        }

        override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
        ): Boolean {
            // never scroll to bring a child rectangle on screen
            return false
        }

        override fun onInitializeAccessibilityNodeInfo(
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State,
                info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(recycler, state, info)
            // Default node info is filled first, then the pager's provider adds its own.
            accessibilityProvider.onLmInitializeAccessibilityNodeInfo(info)
        }

        override fun performAccessibilityAction(
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State,
                action: Int,
                args: Bundle?
        ): Boolean {
            // Actions the provider claims skip the RecyclerView default handling.
            return if (accessibilityProvider.handlesLmPerformAccessibilityAction(action)) {
                accessibilityProvider.onLmPerformAccessibilityAction(action)
            } else {
                super.performAccessibilityAction(recycler, state, action, args)
            }
        }

        // the part that we want to change: the smooth scroll time.
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                // This value is milliseconds per pixel, so a larger multiplier means a longer,
                // slower scroll.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // important note: setting the value to i.e. 2 will not move 2 times as quickly, for some reason it slows it down.
                    // i.e. 0.5 will move 2 times as fast
                    return super.calculateSpeedPerPixel(displayMetrics) * timeMultiplier
                }
            }
            // The target must be set before the scroller starts.
            linearSmoothScroller.setTargetPosition(position)
            startSmoothScroll(linearSmoothScroller)
        }
    }
}
