/*
 * Declares the component for the selection fast-filter bottom sheet: Factory.create takes both the
 * filter and the selection strategy, and the resulting component's inject receives that bottom
 * sheet.
 */
package ru.telbevia.app.di.catalog.products.fastfilters

import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.SelectionFastFilterBottomSheet
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.behavior.SelectionFastFilterStrategy

interface SelectionFastFiltersComponent {

    fun inject(frag: SelectionFastFilterBottomSheet)

    interface Factory {

        fun create(
            filter: FilterModel.Filter,
            strategy: SelectionFastFilterStrategy
        ): SelectionFastFiltersComponent
    }

}
