/*
 * Turns a remove-from-favorites tap in the recommendation block into a favorite event with removal
 * on.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.MainBlock

internal class RemoveRecoFavorite(private val fragment: MainFragment) : Function3<ProductSmall, String?, String?, Unit> {

    /**
     * Matches the add handler except that isRemove is true; the nullable tags pass through
     * unchanged as recomBlockId and recoSource.
     */
    override fun invoke(product: ProductSmall, recoTag:String?, coRecoTag:String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickFavorite(
                blockType = MainBlock.RECO_BLOCK,
                product = product,
                isRemove = true,
                recomBlockId = recoTag,
                recoSource = coRecoTag
            )
        )
    }
}
