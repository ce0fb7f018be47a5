/*
 * Connects the footer's button callbacks to the fragment. Some clicks call the fragment's view
 * model. Others open a fragment screen when the click payload carries the data that screen needs.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

import androidx.compose.runtime.Composable
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.common.compose.footer

internal class ProductDetailsMVVMFragmentUpdateFooterContent(private val state: FooterState, private val fragment: ProductDetailsMVVMFragment) {
    @Composable operator fun invoke() {
        // A click whose payload lacks the expected data does nothing. This covers a null from
        // createForCart, a state that is not CarOrder or ToCarSubscribe, and a null bundle or car
        // id. In each case the let is skipped and no screen opens.
        footer(
            state = state,
            onSubscribeToHit = { fragment.viewModel.subscribeToHit() },
            onCreateCart = {
                createForCart(it)
                    ?.let { dataBundle -> fragment.openCart(dataBundle) }
            },
            onDeleteFromCart = { fragment.viewModel.deleteFromCart() },
            onBuyOneClick = {
                (it as? AddedState.CarOrder)?.dataBundle
                    ?.let { dataBundle -> fragment.openCarServiceOrder(dataBundle) }
            },
            onSubscribeToCar = {
                (it as? AddedState.ToCarSubscribe)?.carId
                    ?.let { carId -> fragment.openSubscribeServiceCar(carId) }
            },
            onOpenVinScreen = { fragment.openVinScreen() }
        )
    }
}
