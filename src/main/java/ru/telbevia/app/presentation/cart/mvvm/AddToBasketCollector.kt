/*
 * Reacts to each add-to-basket click. It emits a tracking model to basketCountNotifier when the
 * click carries a product response, then clears the view model's stored cart state.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.app.presentation.mappers.trackingToBasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal class AddToBasketCollector(
    private val viewModel: CartViewModel
) : FlowCollector<AddToBasketClick> {
    override suspend fun emit(value: AddToBasketClick) {
        // A null productResponse skips the notifier, but the stored state is still cleared.
        value.productResponse?.let { productResponse ->
            viewModel.basketCountNotifier.emit(productResponse.trackingToBasketGlobalModel())
        }
        viewModel.clearStoredCartStateFor()
    }
}
