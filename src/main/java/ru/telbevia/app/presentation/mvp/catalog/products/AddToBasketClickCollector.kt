/*
 * Each AddToBasketClick emitted into a collected flow is passed straight to
 * ProductsPresenter.handleProductsQuantityUpdate, one call per emit, with no filtering, buffering
 * or suspension of its own.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import kotlinx.coroutines.flow.FlowCollector

import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

class AddToBasketClickCollector(
    private val presenter: ProductsPresenter,
) : FlowCollector<AddToBasketClick> {

    override suspend fun emit(value: AddToBasketClick) {
        handleAddToBasketClick(value)
    }

    private fun handleAddToBasketClick(click: AddToBasketClick) {
        presenter.handleProductsQuantityUpdate(click)
    }
}
