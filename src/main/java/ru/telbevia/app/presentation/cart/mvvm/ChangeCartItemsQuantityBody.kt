/*
 * Changes one cart line's quantity. It wraps itemId, cartId and quantity into a single
 * AddCartItemsRequest, sends it through the quantity use case, and maps the reply with the stored
 * favorites and promo flag. It then applies the result and emits an add-to-basket tracking event.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal suspend fun CartViewModel.changeCartItemsQuantityBody(
        itemId: String,
        cartId: String,
        quantity: Int,
        isDelete: Boolean,
        showMaxCountSnackbar: Boolean
) {
    setLoadingStateFor()
    val response: CartUiModel
            = listOf(AddCartItemsRequest(itemId, cartId, quantity)).let {
        changeCartItemsQuantityUseCase.changeCartItemsQuantity(it).toCartUiModel(
                preferenceStorage.favoritesList,
                preferenceStorage.isPromoEnabled
        )
    }
    // Removed-cart bookkeeping happens only after the request and mapping have succeeded.
    updateRemovedCartsFor(isDelete, cartId, itemId)
    handleCartUiModel(response)

    if (showMaxCountSnackbar) {
        // The snackbar is emitted as a one-off event carrying a copy of the current state, and the
        // copy is not written back to mutableState.
        mutableState.value.copy(cartState = CartState.ShowMaxCountSnackbar)
                .also { mutableEvents.emit(it) }
    }
    AddToBasketClick(
            cartUiToTracking(response)
    ).also { addToBasketTracker.emit(it) }
}
