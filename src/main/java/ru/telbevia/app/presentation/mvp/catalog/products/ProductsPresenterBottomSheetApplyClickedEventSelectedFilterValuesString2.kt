/*
 * Turns a filter value into its name, in the shape that joinToString's transform takes.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.domain.global.models.FilterModel

private object ProductsPresenterBottomSheetApplyClickedEventSelectedFilterValuesString2 :
    Function1<FilterModel.Filter.FilterType.FilterValue, CharSequence> {
    override fun invoke(it: FilterModel.Filter.FilterType.FilterValue): CharSequence {
        // A value whose name is null becomes an empty string, so it still takes a slot in the
        // joined text.
        return it.name ?: ""
    }
}
