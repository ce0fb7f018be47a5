/*
 * Passes each add-to-basket click collected from a flow straight to the view model's
 * quantity-update handling.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

private class InitTrackersBasketCollector(
    private val model: PromoProductsViewModel
) : FlowCollector<AddToBasketClick> {
    override suspend fun emit(value: AddToBasketClick) = model
        .handleProductsQuantityUpdate(value)
}
