/*
 * Asks the cart use case to lower one product's quantity by one, then publishes the returned cart
 * as a UI model through the cart repository.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.ProductSmall

class RemoveFromBasketRequestBlock(
    private val viewModel: MainViewModel,
    private val product: ProductSmall
) {

    suspend fun run() {
        viewModel.updateState(RemoveFromBasketLoadingReducer(product))

        // The single item's quantity is one less than the product's current quantity, so 3 is sent
        // as 2 and 1 as 0.
        val items = listOf(
            AddCartItemsRequest(
                id = product.id,
                articul = product.articul,
                quantity = product.quantity - 1
            )
        )
        val cart = viewModel.changeCartItemsQuantityUseCase.changeCartItemsQuantity(items)
        viewModel.cartRepository.notifyCartUiModel(cart.toCartUiModel())
    }
}
