/*
 * After a basket update succeeds, wraps the cart model's tracking form with the product in an
 * AddToBasketClick and emits it through the shared data notifier.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal suspend fun SearchProductsPresenter.handleUpdateBasketSuccess(
    inputCount: CartUiModel,
    product: ProductSmall,
) {
    val data = AddToBasketClick(
        data = cartUiToTracking(inputCount),
        product = product,
    )
    sharedDataNotifier.emit(data)
}
