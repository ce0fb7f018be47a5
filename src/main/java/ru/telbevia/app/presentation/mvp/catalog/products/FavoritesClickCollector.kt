/*
 * Each FavoritesClick emitted into a collected flow is handed unchanged to
 * ProductsPresenter.handleFavorites, one call per emit, with no filtering or buffering.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import kotlinx.coroutines.flow.FlowCollector

import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

class FavoritesClickCollector(
    private val presenter: ProductsPresenter,
) : FlowCollector<FavoritesClick> {

    override suspend fun emit(value: FavoritesClick) {
        handleFavoritesClick(value)
    }

    private fun handleFavoritesClick(click: FavoritesClick) {
        presenter.handleFavorites(click)
    }
}
