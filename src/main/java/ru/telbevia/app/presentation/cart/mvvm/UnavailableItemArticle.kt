/*
 * Gives an unavailable cart item's article, or its id when the article is empty.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.models.presentation.CartUiModel

internal object UnavailableItemArticle : (CartUiModel.UnavailableItem) -> CharSequence {
    override fun invoke(item: CartUiModel.UnavailableItem) = item.article.ifEmpty { item.id }
}
