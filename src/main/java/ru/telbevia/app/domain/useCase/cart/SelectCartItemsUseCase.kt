/*
 * Forwards a list of item selection requests to the cart repository in one suspending call and
 * returns its result.
 */
package ru.telbevia.app.domain.useCase.cart

import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.domain.models.data.cart.SelectCartItemsRequest

class SelectCartItemsUseCase(private val repository: CartRepository) {
    suspend fun selectCartItems(request: List<SelectCartItemsRequest>) = repository.selectCartItems(request)
}
