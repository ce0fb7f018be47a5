package ru.telbevia.app.domain.useCase.cart

import ru.telbevia.app.data.screens.cart.CartRepository

/**
 * Passes the whole selection list to the repository in one call.
 */
class SelectCartItemsUseCase(private val repository: CartRepository) {
    suspend fun selectCartItems(request: List<CartItemRequestEntity>) = repository.selectCartItems(request)
}
