package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

/**
 * All requests go in one call. Unlike the single-item body, there is no removed-cart update and no
 * max-count snackbar.
 */
internal suspend fun CartViewModel.changeCartItemsQuantityBatchBody(
    list: List<AddCartItemsRequest>
) {
    setLoadingStateFor()
    val response: CartUiModel
        = list.let {
            toCartUiModel(
                    changeCartItemsQuantityUseCase.changeCartItemsQuantity(it),
                    preferenceStorage.sendLocationAnalytics(),
                    preferenceStorage.currentCart
            )
        }
    handleCartUiModel(response)
     AddToBasketClick(cartUiToTracking(response)).also { addToBasketTracker.emit(it) }
}
