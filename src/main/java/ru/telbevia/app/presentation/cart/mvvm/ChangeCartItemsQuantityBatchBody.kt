/*
 * Runs one batch quantity change for the cart. It sets the loading state, sends the whole request
 * list in a single use-case call, maps the reply with the stored favorites and promo flag, and
 * passes the result to handleCartUiModel.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal suspend fun CartViewModel.changeCartItemsQuantityBatchBody(
    list: List<AddCartItemsRequest>
) {
    setLoadingStateFor()
    val response: CartUiModel
        = list.let {
            changeCartItemsQuantityUseCase.changeCartItemsQuantity(it).toCartUiModel(
                    preferenceStorage.favoritesList,
                    preferenceStorage.isPromoEnabled
            )
        }
    handleCartUiModel(response)
     // The tracking event is built from the same response, and only after handleCartUiModel has
     // returned.
     AddToBasketClick(cartUiToTracking(response)).also { addToBasketTracker.emit(it) }
}
