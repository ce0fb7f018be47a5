/*
 * Sends a changed range fast filter to the fragment's resetAdaptersAndApplyFastFilter, as the
 * other appliers do.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.app.domain.global.models.FilterModel

internal class RangeFilterApplier(
    private val fragment: ProductsFragment
) : (FilterModel.Filter) -> Unit {

    override fun invoke(newValue: FilterModel.Filter) = fragment.resetAdaptersAndApplyFastFilter(newValue)

}
