package ru.telbevia.app.domain.useCase.cart

import ru.telbevia.app.data.screens.cart.CartRepository

/**
 * Sends all quantity changes in one repository call, in the given order.
 */
class ChangeCartItemsQuantityUseCase(private val repository: CartRepository) {
    suspend fun changeCartItemsQuantity(request: List<CartItemQuantityRequestEntity>) =
        repository.changeCartItemsQuantity(request)
}
