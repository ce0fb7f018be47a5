/*
 * Adds one unit of a product to the cart, or lowers its quantity by one, then informs listeners
 * and analytics. The response from the cart call is turned into a UI model and then into a
 * tracking cart. That tracking cart feeds an AddToBasketClick event on the shared notifier. Only
 * additions are sent to analytics afterwards. If the cart call throws, nothing is emitted or
 * tracked.
 */
package ru.telbevia.app.domain.useCase.catalog.product.details

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvp.catalog.productdetails.articulOrId
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

class ChangeCartUseCase(
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
    private val analytics: Analytics
) {
    suspend fun changeCart(product: ProductSmall, addToCart: AddToCart, isRemove: Boolean) {
        // On add, the request asks for 1 unit. On remove, it sets the new total, so quantity 3
        // gives 2.
        val addItemsToCartRequest =
            listOf(
                AddCartItemsRequest(
                    product.id,
                    product.articul,
                    if (isRemove) product.quantity.minus(1) else 1
                )
            )
        val cartUiModel = if (!isRemove) {
            addCartItemsUseCase.addCartItems(addItemsToCartRequest)
        } else {
            changeCartItemsQuantityUseCase.changeCartItemsQuantity(addItemsToCartRequest)
        }.toCartUiModel()
        val cart = cartUiToTracking(cartUiModel)

        addToBasketTracker.emit(
            AddToBasketClick(
                productResponse = cart,
                shouldShowItemInCartBottomSheet = (cart.cart.find { it.articul == product.articulOrId() }?.quantity ?: 0)
                    .let { it > 1 || isRemove }
                    .not(),
                addedProduct = product
            )
        )

        if (isRemove.not()) {
            val articles = cartUiModel.availableItems.map { t -> t.article } +
                cartUiModel.unavailableItems.map { t -> t.article }
            // A product with quantity 0 is a first add and gets the full event. The cart price
            // prefers the discounted total.
            if (product.quantity == 0) {
                analytics.addToCart(
                    addToCart.copy(
                        isRemove = isRemove,
                        cartSize = cartUiModel.itemsQuantity,
                        cartFinalPrice = cartUiModel.totals.withDiscount ?: cartUiModel.totals.withoutDiscount,
                        cartItemArticuls = articles
                    )
                )
            } else {
                addToCart.clickButton?.let { analytics.trackAddToCartClick(it) }
            }
        }
    }
}
