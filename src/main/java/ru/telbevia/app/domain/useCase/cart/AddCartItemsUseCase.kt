/*
 * Adds cart items through the repository. The recommendation block id is optional and is null when
 * callers leave it out.
 */
package ru.telbevia.app.domain.useCase.cart

import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

class AddCartItemsUseCase(private val repository: CartRepository) {
    suspend fun addCartItems(request: List<AddCartItemsRequest>, recomBlockId: String? = null) = repository.addCartItems(request, recomBlockId)
}
