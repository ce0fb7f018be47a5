/*
 * Applies a cart change for one product through one of two use cases, then records the context of
 * that change on the presenter and notifies listeners. The presenter fields are set only after the
 * cart call returns, so a failing call leaves them as they were.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal suspend fun ProductsPresenter.changeCartItem(
    addToCart: Boolean,
    items: List<AddCartItemsRequest>,
    title: String?,
    subtitle: String?,
    product: ProductSmall,
    retailRocketType: RetailRocketType,
    hasMarkup: Boolean
) {
    // Items not yet in the cart are added, otherwise only their quantity changes.
    val cart = if (!addToCart)
        addCartItemsUseCase.addCartItems(items)
    else changeCartItemsQuantityUseCase.changeCartItemsQuantity(items)

    val cartUiModel = cart.toCartUiModel()

    productsShouldBeLoaded = true
    isFromCart = true
    // Null title or subtitle falls back to fixed text, so the toolbar fields are never null.
    toolbarTitle = title ?: "Все предложения"
    toolbarSubtitle = subtitle ?: "nd"
    addedProduct = product
    // The scale animation is requested only when addToCart is true.
    withScaleAnimation = addToCart
    this.retailRocketType = retailRocketType
    this.hasMarkup = hasMarkup

    // The tracking payload is built from the cart the use case returned, so it reflects the cart
    // after the change.
    addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(cartUiModel), addedProduct = product))
    // The refresh runs last, after the emit returns.
    refreshProduct(product)
}
