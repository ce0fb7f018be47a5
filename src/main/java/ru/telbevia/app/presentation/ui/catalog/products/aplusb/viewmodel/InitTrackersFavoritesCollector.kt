/*
 * Passes each favourites click collected from a flow straight to the view model's favourites
 * handling.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

private class InitTrackersFavoritesCollector(
    private val model: PromoProductsViewModel
) : FlowCollector<FavoritesClick> {
    override suspend fun emit(value: FavoritesClick) = model
        .handleFavorites(value)
}
