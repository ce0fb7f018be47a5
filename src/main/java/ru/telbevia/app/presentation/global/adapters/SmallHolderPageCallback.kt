/*
 * Makes a small card's image pager wrap around: once scrolling stops, it reports the stop to the
 * adapter and jumps, without animation, from an end page to its inner counterpart.
 */
package ru.telbevia.app.presentation.global.adapters

import androidx.viewpager2.widget.ViewPager2
import ru.telbevia.app.databinding.ItemProductSmallBinding

internal class SmallHolderPageCallback(
    private val binding: ItemProductSmallBinding,
    private val adapter: ProductsProgressAdapter
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Fixed at construction from the pager's item count (5 items gives 4, no adapter gives 0), so
     * later count changes are not seen.
     */
    private val lastPosition = binding.pager.adapter?.let { it.itemCount - 1 } ?: 0

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return

        adapter.onScrollIdle()
        when (binding.pager.currentItem) {
            // With 5 items, page 4 jumps to 1 and page 0 jumps to 3. If lastPosition is 0, this
            // branch wins and page 0 jumps to 1.
            lastPosition -> binding.pager.setCurrentItem(1, false)
            0 -> binding.pager.setCurrentItem(lastPosition - 1, false)
        }
    }
}
