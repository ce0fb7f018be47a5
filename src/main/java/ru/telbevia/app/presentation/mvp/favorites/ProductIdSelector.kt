/*
 * Maps a product to its id, with no null fallback unlike ArticulSelector.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.domain.ProductSmall

internal object ProductIdSelector : (ProductSmall) -> CharSequence {
    override fun invoke(product: ProductSmall): CharSequence = product.id
}
