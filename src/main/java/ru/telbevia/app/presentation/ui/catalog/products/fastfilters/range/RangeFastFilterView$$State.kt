/*
 * Sits between a presenter and its RangeFastFilterView, passing each view call on to the views
 * that are attached right now. Each call is also kept as a command, so a view that attaches later
 * still gets it. Every method follows the same steps: it builds a command from its arguments,
 * records it in viewCommands, stops if no view is attached, and otherwise calls the same method on
 * each attached view. All four commands use AddToEndSingleStrategy, so for each method only the
 * newest call is kept for replay.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.models.RangeModel

class `RangeFastFilterView$$State` : MvpViewState<RangeFastFilterView>(), RangeFastFilterView {

    override fun setupUnits(units: String) {
        val command = SetupUnitsCommand(units)
        // The command is recorded before the view check so that a view that attaches later still
        // receives it. Under AddToEndSingleStrategy, a repeated call replaces the earlier command
        // of the same kind instead of piling up.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and the recorded command is replayed once a
        // view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupUnits(units)
        }
        viewCommands.afterApply(command)
    }

    override fun setupRangeValues(model: RangeModel) {
        val command = SetupRangeValuesCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupRangeValues(model)
        }
        viewCommands.afterApply(command)
    }

    override fun sendClearedEvent(filter: FilterModel.Filter, clearedLeftRange: Int) {
        val command = SendClearedEventCommand(filter, clearedLeftRange)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // clearedLeftRange is handed to each view unchanged.
            view.sendClearedEvent(filter, clearedLeftRange)
        }
        viewCommands.afterApply(command)
    }

    override fun populateView(model: RangeModel) {
        val command = PopulateViewCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.populateView(model)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command holds its call's arguments and a tag naming the method, and apply repeats that
     * call on a view when the command is replayed.
     */
    inner class PopulateViewCommand(val model: RangeModel) : ViewCommand<RangeFastFilterView>("populateView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeFastFilterView) = view.populateView(model)
    }
    inner class SetupRangeValuesCommand(val model: RangeModel) : ViewCommand<RangeFastFilterView>("setupRangeValues", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeFastFilterView) = view.setupRangeValues(model)
    }
    inner class SetupUnitsCommand(val units: String) : ViewCommand<RangeFastFilterView>("setupUnits", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeFastFilterView) = view.setupUnits(units)
    }
    inner class SendClearedEventCommand(
        val filter: FilterModel.Filter,
        val clearedLeftRange: Int
    ) : ViewCommand<RangeFastFilterView>("sendClearedEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeFastFilterView) = view.sendClearedEvent(filter, clearedLeftRange)
    }
}
