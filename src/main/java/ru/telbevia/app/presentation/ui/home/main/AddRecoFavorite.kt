/*
 * Turns an add-to-favorites tap on a product in the recommendation block into a favorite event for
 * the fragment's view model, always with removal off.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

internal class AddRecoFavorite(private val fragment: MainFragment) : Function3<ProductSmall, String?, String?, Unit> {

    /**
     * Both tags may be null and go through unchanged, recoTag as recomBlockId and coRecoTag as
     * recoSource.
     */
    override fun invoke(product: ProductSmall, recoTag:String?, coRecoTag:String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickFavorite(
                blockType = MainBlock.RECO_BLOCK,
                product = product,
                isRemove = false,
                recomBlockId = recoTag,
                recoSource = coRecoTag
            )
        )
    }
}
