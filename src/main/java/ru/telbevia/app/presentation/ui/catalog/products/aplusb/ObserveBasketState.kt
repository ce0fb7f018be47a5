/*
 * Collects the view model's basket state flow and hands each state to the fragment, suspending for
 * as long as the flow keeps emitting.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun observeBasketState(fragment: PromoProductsFragment) = fragment.viewModel
    .getBasketState()
    .onEach { state -> fragment.handleBasketState(state) }
    .collect()
