/*
 * Adds one unit of an article to a cart, then reports the result to analytics and pushes the
 * refreshed cart into the view model. The request goes out first, and its cart model supplies the
 * item count, total and article list that every tracking call shares. Tracking runs before the
 * removed-items update, the model apply and the basket event, so a failed request throws before
 * any of them run.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.R
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ReplacementCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers.toAddToCart
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers.toRecommendationAddToCart
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal suspend fun CartViewModel.addCartItemsCoroutine(
    itemId: String,
    article: String,
    position: Int,
    recommendedProduct: ProductSmall?,
    replacementItem: ReplacementCartItem?,
    updateRemoved: Boolean,
    cartId: String,
    isEmptyCart: Boolean
) {
    // The loading state is set before the network call; if the call throws, nothing below runs.
    setLoadingState()
    // Always a single request with count 1, so each call adds exactly one unit of the given
    // article.
    val addCartItems = listOf(AddCartItemsRequest(itemId = itemId, article = article, count = 1))
    val cartModel =
        addCartItemsUseCase.addCartItems(addCartItems, cartId)
            .toCartUiModel(
                deliveryCostsFrom = preferenceStorage.getDeliveryCostsFrom(),
                deliveryCostsFreeFrom = preferenceStorage.getDeliveryCostsFreeFrom()
            )

    val expenses = cartModel.itemsQuantity

    // Prefers the discounted total; for example 900 with discount and 1000 without gives 900,
    // while a null discounted total falls back to 1000.
    val sum = cartModel.totals.run { withDiscount ?: withoutDiscount }

    // Available articles come first, then unavailable ones, each in the cart model's order.
    val skus =
        cartModel.availableItems.map { it.article } +
                cartModel.unavailableItems.map { it.article }

    // Only positions above zero record the add on the cart page; position 0 skips this event.
    if (position > 0) {
        analytics.trackAddToCartOnPage(PageType.toName(PageType.Cart))
    }

    // isEmptyCart picks both the recommendation type and the title resource, so the two always
    // match.
    recommendedProduct?.let { product ->
        analytics.trackRecommendationAddToCart(
            product.toRecommendationAddToCart(
                addToCartClicked = isEmptyCart,
                rrTypeValue = if (isEmptyCart) {
                    RetailRocketType.EMPTY_BASKET.operation
                } else {
                    RetailRocketType.BUY_WITH_THIS_PRODUCT_CART.operation
                },
                rrTypeTitle = resourceManager.getString(
                    if (isEmptyCart) {
                        R.string.cart_recommendations_viewed_before
                    } else {
                        R.string.order_registration_recommended_products_title
                    }
                ),
                rrTypeStringValue = "RR",
                pageTitle = PageType.toName(PageType.Cart),
                order = expenses,
                sum = sum,
                skus = skus
            )
        )
    }

    replacementItem?.let { item ->
        analytics.trackAddToCart(
            item.toAddToCart(
                title = item.fullTitle,
                location = item.blockId,
                pageTitle = PageType.toName(PageType.Cart),
                order = expenses,
                sum = sum,
                skus = skus
            )
        )
    }
    updateRemovedCartsFor(updateRemoved, article, itemId)
    applyCartModel(cartModel)
    addToBasketTracker.emit(
        AddToBasketClick(cartModel.cartUiToTracking())
    )
}
