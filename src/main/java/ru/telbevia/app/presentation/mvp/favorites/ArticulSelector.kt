/*
 * Maps a product to its articul, or to an empty string when the articul is null.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.domain.ProductSmall

internal object ArticulSelector : (ProductSmall) -> CharSequence {
    override fun invoke(product: ProductSmall): CharSequence = product.articul.orEmpty()
}
