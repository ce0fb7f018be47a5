/*
 * Removes a product from favourites through the main view model with isRemove true and the block
 * type always LISTING. The block title and recommendation block id are passed through and may be
 * null.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

internal class MainFavoriteRemoveListener(
    private val fragment: MainFragment
) : (ProductSmall, String?, String?) -> Unit {

    override fun invoke(product: ProductSmall, title: String?, id: String?) {
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnClickFavorite(
                blockType = MainBlock.LISTING,
                product = product,
                isRemove = true,
                blockTitle = title,
                recomBlockId = id
            )
        )
    }
}
