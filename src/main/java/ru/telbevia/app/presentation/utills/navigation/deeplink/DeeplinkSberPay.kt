/*
 * Deeplink that switches tab and reports a paid order to the cart screen.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

class DeeplinkSberPay(
    private val orderModel: ByOneClickUiModel?,
) : Deeplink() {

    override fun open(fragment: BaseFragment) {
        // Skipped when tabFragment is null, but the paid-order check below still runs.
        tabFragment?.let { f -> f.selectTab(2) }

        // Nothing is reported when the model is null, unpaid, or the fragment is not a cart
        // screen.
        if (orderModel?.isPaid == true && fragment is CartFragment) {
            fragment.viewModel.onOrderPaid(orderModel)
        }
    }

}
