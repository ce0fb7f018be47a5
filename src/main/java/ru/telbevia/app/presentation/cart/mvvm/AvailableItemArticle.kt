/*
 * Gives an available cart item's article, or its id when the article is empty.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.models.presentation.CartUiModel

internal object AvailableItemArticle : (CartUiModel.AvailableItem) -> CharSequence {
    override fun invoke(item: CartUiModel.AvailableItem) = item.article.ifEmpty { item.id }
}
