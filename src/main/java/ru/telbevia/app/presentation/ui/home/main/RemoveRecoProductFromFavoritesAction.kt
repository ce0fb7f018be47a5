package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

/**
 * Reco products are already ProductSmall, so they go to the event unmapped; isAdded = false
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
                isAdded = false
            )
        )
    }
}
