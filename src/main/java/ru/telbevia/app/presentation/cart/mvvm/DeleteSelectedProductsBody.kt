/*
 * Removes cart items by sending zero quantities through changeCartItemsQuantityUseCase: the
 * selected available items, or all unavailable items when unavailableOnly is set. It switches to
 * the loading state and applies the removal locally. It then maps the server result into a new UI
 * model, renders it and reports it to addToBasketTracker. When available items were removed and
 * repayment is allowed, it finally emits a ShowProductDeletedSnack event holding those items with
 * their original quantities.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal suspend fun CartViewModel.deleteSelectedProductsBody(unavailableOnly: Boolean) {
    val cartUi = mutableState.value.cartUiModel
    // Empty when there is no cart model or nothing is selected, in which case the request list
    // sent is empty too.
    val selectedItems = cartUi?.availableItems?.filter { it.isSelected }.orEmpty()
    val removedCarts =
        if (unavailableOnly || preferenceStorage.isRepaymentAllowed()) {
            emptyList()
        } else {
            selectedItems.flatMap { getRemovedCartsWithItemFor(it.article) }
        }
    setLoadingStateFor()
    val unavailableItems = cartUi?.unavailableItems.orEmpty()
    if (!unavailableOnly) {
        applyAvailableItems(
            selectedItems = selectedItems,
            promos = cartUi?.promos,
        )
    } else {
        applyUnavailableItems(unavailableItems)
    }
    // Both request lists are built but only one is sent, chosen by unavailableOnly; quantity 0 in
    // each request is what removes the item.
    val availableRequests = selectedItems.map { AddCartItemsRequest(it.id, it.article, 0) }
    val unavailableRequests = unavailableItems.map { AddCartItemsRequest(it.id, it.article, 0) }

    val result =
        changeCartItemsQuantityUseCase.changeCartItemsQuantity(
            if (unavailableOnly) {
                unavailableRequests
            } else {
                availableRequests
            },
        )

    val cartUiModel = result.toCartUiModel(preferenceStorage.getPendingItems(), preferenceStorage.isLoggedIn())

    renderCart(cartUiModel)
    addToBasketTracker.emit(AddToBasketClick(cartUiToTracking(cartUiModel)))

    if (!unavailableOnly && preferenceStorage.isRepaymentAllowed()) {
        mutableEvents.emit(
            mutableState.value.copy(
                cartState =
                    CartState.ShowProductDeletedSnack(
                        productsRequest =
                            selectedItems.map {
                                AddCartItemsRequest(
                                    article = it.article,
                                    quantity = it.quantity,
                                    cartId = it.id,
                                )
                            },
                    ),
            ),
        )
    }
}
