/*
 * Records each LocationsView call as a Moxy command and forwards it to every attached view, so the
 * presenter can call the view even while none is attached. Each method builds a command and hands
 * it to viewCommands.beforeApply, where the command's strategy updates the stored queue. It then
 * calls the attached views and finally afterApply. The stored commands are what a view gets
 * replayed when it attaches later.
 */
package ru.telbevia.app.presentation.mvp.start

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class `LocationsView$$State`: MvpViewState<LocationsView>(), LocationsView {

    override fun showLocations(result: ArrayList<*>) {
        val command = ShowLocationsCommand(result)
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, leaving the command in the queue for replay
        // and skipping afterApply.
        if (hasNotView()) return

        for (view in views) {
            view.showLocations(result)
        }
        // afterApply runs only after the views have received the call; for
        // OneExecutionStateStrategy this is where the command leaves the queue, so it is not shown
        // twice.
        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun saveLocation(location: OrderRegistrationUiModel.Location) {
        val command = SaveLocationCommand(location)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.saveLocation(location)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showLocationSelectionAlert(shopLocationModel: ShopLocationModel) {
        val command = ShowLocationSelectionAlertCommand(shopLocationModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLocationSelectionAlert(shopLocationModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's tag is its method name, which AddToEndSingleStrategy uses to keep only the
     * latest command of that kind; for example, two showLocations calls leave just the second list
     * to replay.
     */
    inner class ShowLocationsCommand(val result: ArrayList<*>) : ViewCommand<LocationsView>("showLocations", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.showLocations(result)
        }
    }

    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<LocationsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.showProgress(show)
        }
    }

    inner class ShowLocationSelectionAlertCommand(val shopLocationModel: ShopLocationModel): ViewCommand<LocationsView>("showLocationSelectionAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.showLocationSelectionAlert(shopLocationModel)
        }
    }

    /**
     * Unlike the other commands, an error is delivered once rather than kept, so a view attached
     * later does not show the same message again.
     */
    inner class ShowErrorCommand(val message: String):
        ViewCommand<LocationsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.showError(message)
        }
    }

    inner class SaveLocationCommand(val location: OrderRegistrationUiModel.Location) :
        ViewCommand<LocationsView>("saveLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.saveLocation(location)
        }
    }
}
