/*
 * Hands each favorites click collected from a flow to the presenter's favorites handling.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

internal class FavoritesClickCollector(
    private val presenter: SearchProductsPresenter,
) : FlowCollector<FavoritesClick> {

    /**
     * The presenter call can suspend, so the next value is not taken until it finishes.
     */
    override suspend fun emit(value: FavoritesClick) {
        handleFavoritesClick(value)
    }

    private suspend fun handleFavoritesClick(favoritesClick: FavoritesClick) {
        presenter.handleFavorites(favoritesClick)
    }
}
