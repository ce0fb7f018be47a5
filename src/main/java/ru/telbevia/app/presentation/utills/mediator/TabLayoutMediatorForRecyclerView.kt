/*
 * Keeps a TabLayout in step with a RecyclerView by creating one tab per adapter item and selecting
 * the tab of the first visible item as the list scrolls. attach installs the scroll listener first
 * and then builds the tabs. populateTabs runs only from attach, so the tab count is taken from the
 * adapter at that moment. The listener remembers the last position it selected. It only reports to
 * the caller's callback when scrolling goes idle on a position it has already selected.
 */
package ru.telbevia.app.presentation.utills.mediator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

class TabLayoutMediatorForRecyclerView(
    private val recyclerView: RecyclerView,
    private val tabLayout: TabLayout,
    private val createdTab: (tab: TabLayout.Tab, pos: Int) -> Unit
) {

    //Scroll listener attached to the RecyclerView
    private var scrollListener: TabLayoutOnPageChangeCallback? = null

    /**
     * Re-populates the tabs from the current [RecyclerView] adapter.
     */
    private fun populateTabs() {
        // Clearing first keeps repeated population from stacking duplicate tabs. With no adapter
        // the count is 0 and the layout is left empty.
        tabLayout.removeAllTabs()
        val adapter = recyclerView.adapter
        val adapterCount = adapter?.itemCount ?: 0
        for (i in 0 until adapterCount) {
            val tab = tabLayout.newTab()
            // Tabs are added unselected, so building them fires no selection. createdTab then
            // customizes the tab for adapter index i.
            tabLayout.addTab(tab, false)
            createdTab(tab, i)
        }
    }

    /**
     * Attaches the scroll listener to the [RecyclerView], populates the tabs and returns this mediator.
     */
    fun attach(callback: (position: Int, newState: Int?) -> Unit): TabLayoutMediatorForRecyclerView {
        // Add our custom scroll listener to the RecyclerView
        scrollListener = TabLayoutOnPageChangeCallback(tabLayout, callback).also {
            recyclerView.addOnScrollListener(it)
        }
        populateTabs()
        return this
    }

    private class TabLayoutOnPageChangeCallback(
        tabLayout: TabLayout,
        val callback: (position: Int, newState: Int?) -> Unit
    ) : RecyclerView.OnScrollListener() {
        private val tabLayoutRef: WeakReference<TabLayout> = WeakReference(tabLayout)
        /**
         * Int.MIN_VALUE never equals an adapter position, so the first scroll event always moves
         * the tabs.
         */
        private var currentPosition = Int.MIN_VALUE

        /**
         * Example: scrolling to item 3 first selects tab 3. When the state later turns idle while
         * item 3 is still first visible, the else branch calls callback(3, SCROLL_STATE_IDLE). A
         * changed position never calls the callback in the same event.
         */
        private fun handlePosition(position: Int, newState: Int? = null) {
            if (currentPosition != position) {
                currentPosition = position
                // The weak reference lets the TabLayout be collected. If it is gone, the position
                // is still recorded but no tab is touched.
                tabLayoutRef.get()?.let {
                    it.setScrollPosition(position, 0f, true, true)
                    it.selectTab(it.getTabAt(position), true)
                }
            } else {
                // onScrolled passes null here, so only onScrollStateChanged can reach the
                // callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    callback(position, newState)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            recyclerView.layoutManager!!.let {
                // The layout manager must be set and must be a LinearLayoutManager. Otherwise the
                // !! or the cast throws.
                val layoutManager = it as LinearLayoutManager
                handlePosition(layoutManager.findFirstVisibleItemPosition(), newState)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.layoutManager!!.let {
                val layoutManager = it as LinearLayoutManager
                handlePosition(layoutManager.findFirstVisibleItemPosition())
            }
        }
    }
}
