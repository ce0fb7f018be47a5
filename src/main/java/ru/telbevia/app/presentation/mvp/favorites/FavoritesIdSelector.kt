/*
 * Maps a product to its articul, or to its id when articul is null.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.domain.ProductSmall

internal object FavoritesIdSelector : (ProductSmall) -> CharSequence {
    override fun invoke(small: ProductSmall) = small.articul ?: small.id
}
