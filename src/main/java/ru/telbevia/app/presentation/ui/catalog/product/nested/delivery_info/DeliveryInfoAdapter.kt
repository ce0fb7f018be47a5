/*
 * Supplies a ViewPager2 with a fixed list of fragments built by the caller, one page per entry,
 * hosted under the given root fragment.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@StabilityInferred(parameters = 0)
class DeliveryInfoAdapter(
    rootFragment: Fragment,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(rootFragment) {
    override fun getItemCount(): Int = fragments.size
    /**
     * Returns the prebuilt instance at this position.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position]
}
