/*
 * Hands each add-to-basket click collected from a flow to the presenter, which updates product
 * quantities from it.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal class AddToBasketClickCollector(
    private val presenter: SearchProductsPresenter,
) : FlowCollector<AddToBasketClick> {

    /**
     * Each emitted click is handled fully before the collector returns.
     */
    override suspend fun emit(value: AddToBasketClick) {
        handleAddToBasketClick(value)
    }

    private suspend fun handleAddToBasketClick(value: AddToBasketClick) {
        presenter.updateProductsQuantity(value)
    }
}
