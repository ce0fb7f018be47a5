/*
 * Moxy view state for the selection screen: each call becomes a command object that is queued
 * before it is forwarded to the attached views, so a view that attaches later gets the queued
 * commands replayed through the commands' apply methods.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.domain.global.models.FilterModel

open class SelectionFastFilterViewState : MvpViewState<SelectionFastFilterView>(), SelectionFastFilterView {
    override fun populateFilterValues(items: List<FilterModel.Filter.FilterType.FilterValue>) {
        PopulateFilterValuesCommand(items).apply {
            // Queued first, so the command is kept even when no view is attached; under
            // AddToEndSingleStrategy a newer populate command replaces the earlier one rather than
            // stacking with it.
            viewCommands.beforeApply(this)

            // Without a view the method returns before afterApply, leaving the queued command for
            // later replay.
            if (hasNotView()) return
            views.forEach { it.populateFilterValues(items) }

            viewCommands.afterApply(this)
        }
    }

    override fun sendClearEvent(filter: FilterModel.Filter, clearedFiltersSize: Int) {
        SendClearEventCommand(
            filter = filter,
            clearedFiltersSize = clearedFiltersSize
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach { it.sendClearEvent(filter, clearedFiltersSize) }

            viewCommands.afterApply(this)
        }
    }

    inner class PopulateFilterValuesCommand(val items: List<FilterModel.Filter.FilterType.FilterValue>) :
        ViewCommand<SelectionFastFilterView>("populateFilterValues", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectionFastFilterView) {
            view.populateFilterValues(items)
        }
    }

    inner class SendClearEventCommand(
        val filter: FilterModel.Filter,
        val clearedFiltersSize: Int
    ) : ViewCommand<SelectionFastFilterView>("sendClearEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectionFastFilterView) {
            view.sendClearEvent(filter, clearedFiltersSize)
        }
    }
}
