/*
 * Turns a favorite tap in the hits block into a remove-favorite event on the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.Hits
import ru.telbevia.domain.models.presentation.MainBlock

internal class RemoveHitsProductFromFavoritesAction(
    private val fragment: MainFragment
) : Function2<Hits.HitsProduct, String?, Unit> {
    override fun invoke(product: Hits.HitsProduct, title: String?) {
        // Mirrors the add action: same block type, title and ProductSmall mapping, differing only
        // in isRemove = true.
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickFavorite(
                blockType = MainBlock.HITS,
                blockTitle = title,
                product = with(Hits) { product.mapToProductSmall() },
                isRemove = true
            )
        )
    }
}
