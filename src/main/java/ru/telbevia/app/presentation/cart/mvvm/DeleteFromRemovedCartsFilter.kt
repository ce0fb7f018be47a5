/*
 * Predicate matching available items whose article equals the given one; the item id is not
 * compared.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.models.presentation.CartUiModel

class DeleteFromRemovedCartsFilter(private val article: String) : (CartUiModel.AvailableItem) -> Boolean {

    override fun invoke(item: CartUiModel.AvailableItem) = item.article == article
}
