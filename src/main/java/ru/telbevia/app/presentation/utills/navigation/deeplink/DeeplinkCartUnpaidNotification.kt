/*
 * Stores the optional order id as a pending repayment and switches to the second tab. It then
 * looks for the basket container among the tab host's child fragments. If that container already
 * holds a cart fragment, the cart is refreshed, but only when a pending id exists. Otherwise the
 * container's onPageAppear is called.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import androidx.fragment.app.Fragment
import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.ui.core.getSecondTabId

class DeeplinkCartUnpaidNotification(
    val orderId: String? = null
) : Deeplink() {


    private fun getBasketTabContainer(): TabContainerFragment? {
        return tabFragment
            ?.childFragmentManager
            ?.fragments
            ?.filterIsInstance<TabContainerFragment>()
            ?.find { it.screenKey == ContainerTag.BASKET.tag }
    }

    private fun findOpenCartFragment(basketTabContainer: TabContainerFragment): Fragment? {
        val basketChildren = basketTabContainer.childFragmentManager.fragments
        // A visible cart is preferred. Otherwise the last cart in the manager's list is used, and
        // null is returned when there is none.
        return basketChildren.firstOrNull { it.isVisible && it.isCartFragment() }
            ?: basketChildren.findLast { it.isCartFragment() }
    }

    private fun Fragment.isCartFragment(): Boolean = this is CartFragment

    private fun deliverPendingOrderIdToCart(cartFragment: CartFragment) {
        if (PendingUnpaidNotificationRepayment.peek() == null) return
        cartFragment.viewModel.refreshCart()
    }

    override fun open(fragment: BaseFragment) {
        // A null orderId does not call set.
        orderId?.let { PendingUnpaidNotificationRepayment.set(it) }
        tabFragment?.selectTab(getSecondTabId())
        // Without a tab host or a container tagged BASKET, open stops here and onPageAppear is not
        // called.
        val basketTabContainer = getBasketTabContainer() ?: return
        findOpenCartFragment(basketTabContainer)?.let {
            // The check is needed to smart-cast the Fragment result to CartFragment.
            if (it is CartFragment) {
                deliverPendingOrderIdToCart(it)
                return
            }
        }
        // Reached only when the basket container holds no cart fragment.
        basketTabContainer.onPageAppear()
    }
}
