/*
 * Handles changes in a small card's overlay visibility. Showing it while onboarding is pending
 * dismisses onboarding and notifies the adapter; hiding it reports the product and its current
 * page.
 */
package ru.telbevia.app.presentation.global.adapters

import ru.telbevia.app.databinding.ItemProductSmallBinding
import ru.telbevia.core_ui.drawover.DrawOverView

internal class SmallHolderVisibilityListener(
    private val adapter: ProductsProgressAdapter,
    private val holder: ProductsProgressAdapter.ProductsSmallHolder,
    private val binding: ItemProductSmallBinding
) : DrawOverView.VisibilityListener {
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible && adapter.isOnBoardingPending) {
            holder.dismissOnBoarding()
            adapter.onBoardingShownCallback?.invoke()
        } else if (!isVisible) {
            // Page 0 is reported as 1, so 0 becomes 1 while 3 stays 3.
            val position = binding.pager.currentItem.takeUnless { it == 0 } ?: 1
            adapter.onPageSelected?.invoke(holder.product, position)
        }
    }
}
