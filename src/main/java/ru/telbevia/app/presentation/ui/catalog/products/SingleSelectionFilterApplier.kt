/*
 * Sends a newly chosen single-selection fast filter to the products fragment's
 * resetAdaptersAndApplyFastFilter.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.app.domain.global.models.FilterModel

internal class SingleSelectionFilterApplier(
    private val fragment: ProductsFragment
) : (FilterModel.Filter) -> Unit {

    /**
     * Handled the same way as the range and multiple-selection appliers.
     */
    override fun invoke(newValue: FilterModel.Filter) = fragment.resetAdaptersAndApplyFastFilter(newValue)

}
