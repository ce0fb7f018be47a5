/*
 * Forwards each favorites click emitted by a flow to the view model's favorites handling,
 * suspending until that handling returns.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

private class FavoritesClickCollector(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<FavoritesClick> {

    override suspend fun emit(value: FavoritesClick) {
        emitFavoritesClick(value)
    }

    private suspend fun emitFavoritesClick(click: FavoritesClick) {
        viewModel.handleFavoritesChange(click)
    }
}
