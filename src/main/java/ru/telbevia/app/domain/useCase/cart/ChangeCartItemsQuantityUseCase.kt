/*
 * Sends a list of quantity changes to the repository, reusing the add-items request type, and
 * returns its result.
 */
package ru.telbevia.app.domain.useCase.cart

import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

class ChangeCartItemsQuantityUseCase(private val repository: CartRepository) {
    suspend fun changeCartItemsQuantity(request: List<AddCartItemsRequest>) =
        repository.changeCartItemsQuantity(request)
}
