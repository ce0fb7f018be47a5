/*
 * Keeps the working list of one filter's values for the fast-filter selection screen and pushes
 * every change to the view. The constructor puts selected values first, ordered by their selection
 * time, and the unselected ones after them. selectItem and clearFilters replace the list with
 * fresh copies and send it again, and buildFilter wraps the current list back into a copy of the
 * original filter. The list is the only mutable state and is never edited in place.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection

import moxy.InjectViewState
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.behavior.SelectionFastFilterStrategy

@InjectViewState
class SelectionFastFilterPresenter(
    private val filter: FilterModel.Filter,
    private val strategy: SelectionFastFilterStrategy
) : BasePresenter<SelectionFastFilterView>() {
    private var values: List<FilterModel.Filter.FilterType.FilterValue> = emptyList()

    /**
     * sortedBy treats a null selectedTimeStamp as smallest, so selected values without a timestamp
     * come before stamped ones; a null values list leaves the screen empty.
     */
    init {
        val isSelected: ArrayList<FilterModel.Filter.FilterType.FilterValue> = ArrayList()
        val isNotSelected: ArrayList<FilterModel.Filter.FilterType.FilterValue> = ArrayList()

        filter.type.values?.forEach {
            if (it.isSelected) isSelected.add(it) else isNotSelected.add(it)
        }

        val items: ArrayList<FilterModel.Filter.FilterType.FilterValue> = ArrayList()
        items.addAll(isSelected.sortedBy { it.selectedTimeStamp })
        items.addAll(isNotSelected)

        values = items

        viewState.populateFilterValues(values)
    }

    // In single selection mode every value other than the clicked one gets deselected
    private fun applyStrategy(
        filterValue: FilterModel.Filter.FilterType.FilterValue,
        strategy: SelectionFastFilterStrategy
    ) = when (strategy) {
        SelectionFastFilterStrategy.SINGLE_SELECTION -> filterValue.copy(isSelected = false, selectedTimeStamp = null)
        SelectionFastFilterStrategy.MULTIPLE_SELECTION -> filterValue
    }

    private fun toggleSelection(filterValue: FilterModel.Filter.FilterType.FilterValue) =
        filterValue.copy(isSelected = !filterValue.isSelected, selectedTimeStamp = System.currentTimeMillis())

    fun clearFilters() {
        // Counted before the reset so the clear event reports how many values were selected.
        val clearedFiltersSize = values.count { it.isSelected }
        values = values.map {
            it.copy(isSelected = false, selectedTimeStamp = null)
        }
        viewState.populateFilterValues(values)
        viewState.sendClearEvent(filter, clearedFiltersSize)
    }

    fun buildFilter(): FilterModel.Filter = filter.copy(
        type = filter.type.copy(
            values = values,
            isSelected = values.any { it.isSelected },
            selectionTimeStamp = System.currentTimeMillis()
        )
    )

    /**
     * Example in single mode: A is selected and B is not. Clicking B selects B and clears A, and
     * clicking A again then clears A as well, leaving nothing selected.
     */
    fun selectItem(item: FilterModel.Filter.FilterType.FilterValue) {
        values = values.map {
            if (it.id == item.id) toggleSelection(it) else applyStrategy(it, strategy)
        }
        viewState.populateFilterValues(values)
    }
}
