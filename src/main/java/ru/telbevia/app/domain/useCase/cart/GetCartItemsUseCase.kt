/*
 * Suspending wrapper that returns the repository's cart items unchanged.
 */
package ru.telbevia.app.domain.useCase.cart

import ru.telbevia.app.data.screens.cart.CartRepository

class GetCartItemsUseCase(private val repository: CartRepository) {
    suspend fun getCartItems() = repository.getCartItems()
}
