/*
 * Sends cart items through a cart use case, then publishes the returned cart to tracking,
 * analytics and the screen's basket state. Adding items and changing quantities use different use
 * cases but share every later step. If the use case throws, nothing is emitted, logged or stored.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.domain.PromoProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

private suspend fun updateBasket(
    isChangeQuantity: Boolean,
    model: PromoProductsViewModel,
    items: List<CartItems>,
    small: PromoProductSmall
) {
    // True calls changeCartItemsQuantity and false calls addCartItems. Either result drives all
    // later steps.
    val basket: CartModel = with(model) {
        if (isChangeQuantity) changeCartItemsQuantityUseCase.changeCartItemsQuantity(items)
        else addCartItemsUseCase.addCartItems(items)
    }
    val cartUiModel = basket.toCartUiModel()

    // The event is emitted from a separate coroutine in viewModelScope. This function does not
    // wait for it, and cancelling the caller does not cancel it.
    model.viewModelScope.launch {
        model.addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(cartUiModel)))
    }

    // Available articles come first, then unavailable ones: available [A, B] and unavailable [C]
    // give [A, B, C].
    val idsList = cartUiModel
        .availableItems
        .map { it.article } + cartUiModel.unavailableItems.map { it.article }

    // The reported cart total is the discounted total, or the undiscounted one when that is null.
    // Error is true only when the status says unavailable, so a null status counts as no error.
    model.apply {
        analytics.addToCart(
            AddToCart(
                id = small.id,
                articul = small.articul,
                name = small.name,
                price = small.prices.new,
                oldPrice = small.prices.old,
                categoryId = small.categoryId,
                categoryName = small.categoryTitle,
                categoryType = small.categoryType,
                rating = small.rating,
                reviewCount = small.numberOfReviews,
                updateQuantity = isChangeQuantity,
                label = small.status?.text,
                isPromo = true,
                promoId = promoId,
                promoType = promoType,
                promoName = promoName,
                isRecommended = false,
                list = "PromoProducts",
                cartQuantity = cartUiModel.itemsQuantity,
                cartTotals = cartUiModel.totals.withDiscount
                    ?: cartUiModel.totals.withoutDiscount,
                ids = idsList,
                error = small.status?.isAvailable == false
            )
        )
    }

    // Position is looked up by articul, falling back to the product id
    model.mutableBasketState.value =
        PromoProductsViewModel.BasketState.BasketUpdateSuccess(
            articul = small.articul,
            position = model
                .productsList
                .indexOfFirst { (it?.articul ?: it?.id) == small.articul }
                .takeIf { it != -1 }
        )
}
