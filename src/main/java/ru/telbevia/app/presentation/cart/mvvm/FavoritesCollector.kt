/*
 * For each favorites click, asks the cart view model to refresh item state. The click's contents
 * are not read.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

internal class FavoritesCollector(
    private val viewModel: CartViewModel
) : FlowCollector<FavoritesClick> {
    override suspend fun emit(value: FavoritesClick) {
        viewModel.refreshItemsStateFor()
    }
}
