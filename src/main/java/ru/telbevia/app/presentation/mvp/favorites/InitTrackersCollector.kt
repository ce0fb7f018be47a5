/*
 * A flow collector that passes each AddToBasketClick to the presenter's
 * handleProductsQuantityUpdate as the flow emits it.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlinx.coroutines.flow.FlowCollector

import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal class InitTrackersCollector(
    private val presenter: FavoritesPresenter,
) : FlowCollector<AddToBasketClick> {
    override suspend fun emit(value: AddToBasketClick) {
        presenter.handleProductsQuantityUpdate(value)
    }
}
