/*
 * Wraps the fragment's applyUiState as a suspending function value, so it can only be invoked from
 * a coroutine; each UiState is passed through unchanged.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel.PromoProductsViewModel

private class PromoProductsUiStateEmitter(
    private val fragment: PromoProductsFragment
) : suspend (PromoProductsViewModel.UiState) -> Unit {
    override suspend fun invoke(state: PromoProductsViewModel.UiState) {
        fragment.applyUiState(state)
    }
}
