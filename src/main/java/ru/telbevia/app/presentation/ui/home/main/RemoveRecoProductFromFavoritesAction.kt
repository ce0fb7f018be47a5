package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

/**
 * Reco products are already ProductSmall, so they go to the event unmapped; isRemove = true
 * removes.
 */
private class RemoveRecoProductFromFavoritesAction(
    private val fragment: MainFragment
) : Function3<ProductSmall, String?, String?, Unit> {
    override fun invoke(product: ProductSmall, title: String?, source: String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickFavorite(
                blockType = MainBlock.RECO_BLOCK_CTM,
                product = product,
                isRemove = true
            )
        )
    }
}
