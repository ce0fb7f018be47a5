/*
 * Collects the view model's UI state flow and passes each state to the fragment's
 * onUiStateEmitted, suspending until collection ends.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun observeUiState(fragment: PromoProductsFragment) =
    fragment.viewModel.getUiState().onEach { state ->
        fragment.onUiStateEmitted(state)
    }.collect()
