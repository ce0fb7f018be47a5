/*
 * Wraps the fragment's onSortParamsApply as a plain function value and passes each SortParams
 * through unchanged.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import ru.telbevia.domain.models.domain.SortParams

private class AdapterSortsApplyFunction(
    private val fragment: PromoProductsFragment
) : (SortParams) -> Unit {
    override fun invoke(params: SortParams) {
        fragment.onSortParamsApply(params)
    }
}
