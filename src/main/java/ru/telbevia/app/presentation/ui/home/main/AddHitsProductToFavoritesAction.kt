/*
 * Turns a favorite tap in the hits block into an add-favorite event on the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.Hits
import ru.telbevia.domain.models.presentation.MainBlock

internal class AddHitsProductToFavoritesAction(
    private val fragment: MainFragment
) : Function2<Hits.HitsProduct, String?, Unit> {
    override fun invoke(product: Hits.HitsProduct, title: String?) {
        // The hits product is mapped to ProductSmall inside the Hits scope, and isRemove = false
        // marks an add.
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickFavorite(
                blockType = MainBlock.HITS,
                blockTitle = title,
                product = with(Hits) { product.mapToProductSmall() },
                isRemove = false
            )
        )
    }
}
