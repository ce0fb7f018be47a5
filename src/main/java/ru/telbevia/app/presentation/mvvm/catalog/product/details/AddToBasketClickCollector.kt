/*
 * Forwards each add-to-basket click emitted by a flow to the view model's basket-change handling,
 * one suspended call per click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

private class AddToBasketClickCollector(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<AddToBasketClick> {

    /**
     * Suspends until handleBasketChange returns, so the emitting flow waits before sending the
     * next click.
     */
    override suspend fun emit(value: AddToBasketClick) {
        emitAddToBasketClick(value)
    }

    private suspend fun emitAddToBasketClick(click: AddToBasketClick) {
        viewModel.handleBasketChange(click)
    }
}
