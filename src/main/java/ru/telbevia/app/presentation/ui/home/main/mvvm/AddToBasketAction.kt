/*
 * Adds one unit of a product to the cart from the main screen. It marks the product as loading,
 * sends a single-item add request through the use case and, unless silent, shows a confirmation
 * built from the returned cart. It then publishes that cart to the repository and may ask the
 * screen to offer related products.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.CartUiModel

internal suspend fun MainViewModel.addToBasketAction(
    small: ProductSmall,
    isSilent: Boolean,
    location: String,
    source: String?,
    utmSource: String
) {
updateState(AddToBasketPendingState(this, small))

val request = AddCartItemsRequest(small.id, small.articul, 1)
val cart = getAddCartItemsUseCase()
.addCartItems(listOf(request))
.toCartUiModel()
if (!isSilent) {
showAddToBasketMessage(
small,
cart.itemsQuantity,
cart.totals.withDiscount ?: cart.totals.withoutDiscount,
cart.availableItems.map(CartUiModel.AvailableItem::article) + cart.unavailableItems.map(CartUiModel.UnavailableItem::article),
location,
source,
utmSource
)
}
cartRepository.notifyCartUiModel(cart)

if (small.quantity == 0 &&
small.articul != null &&
preferences.relatedProductsAbGroup.isNotControlGroup()
) {
sendAction(MainActions.ShowRelatedProducts(small.copy(quantity = 1)))
}
}
