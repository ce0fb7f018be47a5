/*
 * Fetches cart items, maps them to a UI model, publishes that to the cart repository, then stores
 * per-articul quantities from the basket model in feed state.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.mappers.toCartUiModel

@Suppress("MagicNumber")
private class CheckBasketCountLaunchSafe(
    private val viewModel: InspirationFeedViewModel
) {

    suspend fun run() {
        val cartItemsResult = viewModel.cartItemsUseCaseBridge.getCartItems()
        val cartItems = cartItemsResult.toCartUiModel()
        viewModel.cartRepository.notifyCartUiModel(cartItems)
        // If two items share an articul, associate keeps the last one's quantity.
        val quantity = viewModel.basketGlobalModel.items.associate { it.articul to it.quantity }
        viewModel.updateState { it.copy(quantityList = quantity) }
    }

}
