/*
 * Turns a favorite toggle on a product in the banner with pins into a favorite event for the view
 * model.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

internal class ToggleBannerFavorite(private val fragment: MainFragment) :
    Function2<ProductSmall, Boolean, Unit> {

    /**
     * isRemove is the inverse of isFavorite: true gives false and false gives true; no
     * recommendation tags are passed.
     */
    override fun invoke(product: ProductSmall, isFavorite: Boolean) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickFavorite(
                blockType = MainBlock.BANNER_WITH_PINS,
                product = product,
                isRemove = !isFavorite
            )
        )
    }
}
