/*
 * Makes an image pager loop: after a scroll settles it notifies the adapter, then jumps without
 * animation from an end page to the inner page at the opposite end.
 */
package ru.telbevia.app.presentation.global.adapters

import androidx.viewpager2.widget.ViewPager2
import ru.telbevia.app.databinding.ItemPromoProductWBasketBinding

class BasketPromoImagesPageListener internal constructor(
        private val binding: ItemPromoProductWBasketBinding,
        private val adapter: PromoProductsProgressAdapter
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Read once at construction; it is 0 if the pager has no adapter yet.
     */
    private val lastPosition = binding.imagesViewPager.adapter?.let { it.itemCount - 1 } ?: 0

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            adapter.scrollIdleListener()
            val pos = binding.imagesViewPager.currentItem
            // With 5 pages, settling on 4 jumps to 1, and settling on 0 jumps to 3.
            when (pos) {
                lastPosition -> binding.imagesViewPager.setCurrentItem(1, false)
                0 -> binding.imagesViewPager.setCurrentItem(lastPosition - 1, false)
            }
        }
    }
}
