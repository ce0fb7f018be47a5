/*
 * Declares the component for the range fast-filter bottom sheet: Factory.create takes the filter,
 * and inject receives the bottom sheet.
 */
package ru.telbevia.app.di.catalog.products.fastfilters

import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.RangeFastFilterBottomSheet

interface RangeFastFiltersComponent {
    fun inject(frag: RangeFastFilterBottomSheet)

    interface Factory {

        fun create(
            filter: FilterModel.Filter
        ): RangeFastFiltersComponent

    }
}
