/*
 * Deletes one cart item by requesting quantity 0 for its productId and code, marks the item as
 * removed or changed in the view model, and publishes the new cart and tracking data. A removed
 * item either fills removedCarts for its code or triggers a snackbar event with a request to
 * restore its old quantity, depending on the deleted-product snackbar setting. An ordinary change
 * gets neither.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItem
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

class DeleteProductBlock(
    private val viewModel: CartViewModel,
    private val item: CartItem,
    private val isRemoved: Boolean
) {

    suspend fun run() {
        viewModel.setLoadingState()
        val updatedCart = viewModel.changeCartItemsQuantityUseCase.changeCartItemsQuantity(
            listOf(
                AddCartItemsRequest(
                    cartCode = item.productId,
                    article = item.code,
                    amount = 0
                )
            )
        ).toCartUiModel(
            favorites = viewModel.preferenceStorage.favoritesList,
            isPromoEnabled = viewModel.preferenceStorage.isPromoEnabled
        )
        if (isRemoved) {
            viewModel.markItemRemoved(item)
        } else {
            viewModel.markItemChanged(item)
        }
        // A removed item is either offered back in a snackbar or listed among the removed carts
        val items = if (!isRemoved || viewModel.preferenceStorage.isDeletedProductSnackEnabled()) {
            emptyList()
        } else {
            viewModel.getRemovedCartsWithItemFor(item.code)
        }
        viewModel.mutableState.update { it.copy(removedCarts = items) }
        viewModel.applyCart(updatedCart)
        viewModel.addToBasketTracker.emit(AddToBasketClick(updatedCart.cartUiToTracking()))

        if (isRemoved && viewModel.preferenceStorage.isDeletedProductSnackEnabled()) {
            val request = AddCartItemsRequest(
                cartCode = item.productId,
                article = item.code,
                amount = item.quantity
            )
            // The event copies mutableState.value as read after applyCart returns and replaces
            // only cartState.
            viewModel.mutableEvents.emit(
                viewModel.mutableState.value.copy(
                    cartState = CartState.ShowProductDeletedSnack(listOf(request))
                )
            )
        }
    }
}
