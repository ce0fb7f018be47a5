package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

/**
 * Same as the remove action for the RECO_BLOCK_CTM block, with isRemove = false marking an add.
 */
private class AddRecoProductToFavoritesAction(
    private val fragment: MainFragment
) : Function3<ProductSmall, String?, String?, Unit> {
    override fun invoke(product: ProductSmall, title: String?, source: String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickFavorite(
                blockType = MainBlock.RECO_BLOCK_CTM,
                product = product,
                isRemove = false
            )
        )
    }
}
