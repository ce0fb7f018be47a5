package ru.telbevia.app.domain.useCase.cart

import ru.telbevia.app.data.screens.cart.CartRepository

/**
 * recomBlockId is optional. Null is forwarded to the repository as is.
 */
class AddCartItemsUseCase(private val repository: CartRepository) {
    suspend fun addCartItems(request: List<AddCartItemRequest>, recomBlockId: String? = null) = repository.addCartItems(request, recomBlockId)
}
