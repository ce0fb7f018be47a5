/*
 * Adds a product to favourites through the main view model with isRemove false and the block type
 * always LISTING. The block title and recommendation block id are passed through and may be null.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

internal class MainFavoriteAddListener(
    private val fragment: MainFragment
) : (ProductSmall, String?, String?) -> Unit {

    override fun invoke(product: ProductSmall, title: String?, id: String?) {
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnClickFavorite(
                blockType = MainBlock.LISTING,
                product = product,
                isRemove = false,
                blockTitle = title,
                recomBlockId = id,
            )
        )
    }
}
