/*
 * Declares the two commands the presenter sends to the selection screen; AddToEndSingleStrategy
 * makes Moxy keep only the latest call of each for replay to a view that attaches again.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.FilterModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectionFastFilterView : MvpView {
    fun populateFilterValues(items: List<FilterModel.Filter.FilterType.FilterValue>)

    fun sendClearEvent(filter: FilterModel.Filter, clearedFiltersSize: Int)
}
