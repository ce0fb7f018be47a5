/*
 * Starts UI state and basket state collection in two separate child coroutines, so that neither
 * collector blocks the other.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.observeUiStates(fragment: PromoProductsFragment) {
    launch { observeUiState(fragment) }
    launch { observeBasketState(fragment) }
}
