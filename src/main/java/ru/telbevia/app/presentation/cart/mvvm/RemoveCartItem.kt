/*
 * Removes one cart item by asking the server to set its quantity to zero, then shows and tracks
 * the resulting cart. The steps run in a fixed order: loading state, quantity change, cart UI
 * update, then tracking emit.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailable
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal class RemoveCartItem(
    private val viewModel: CartViewModel,
    private val item: CartItem
) {

    suspend operator fun invoke() {
        viewModel.setLoadingState()
        // The item must be a CartItemAvailable. Any other CartItem makes the cast throw
        // ClassCastException before the request is sent, after the loading state has already been
        // set.
        val cart = viewModel.changeCartItemsQuantityUseCase.changeCartItemsQuantity(
            items = listOf(
                AddCartItemsRequest(
                    id = (item as CartItemAvailable).id.toString(),
                    materialId = (item).code,
                    quantity = 0
                )
            )
        ).toCartUiModel(
            appConfig = viewModel.preferenceStorage.regionData,
            currentCart = viewModel.preferenceStorage.currentCart
        )
        viewModel.updateCartUi(cart)
        viewModel.addToBasketTracker.emit(
            AddToBasketClick(cartUi = cart.cartUiToTracking())
        )
    }

}
