/*
 * Stands between InputAddressPresenter and its views. Each InputAddressView call is wrapped in a
 * ViewCommand, recorded in viewCommands and forwarded to every attached view. Recorded commands
 * are replayed to views that attach later, according to each command's strategy.
 * AddToEndSingleStrategy keeps only the newest command with the same tag, while
 * OneExecutionStateStrategy commands are dropped once a view has run them.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.address

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.presentation.AddressNewUi

class `InputAddressView$$State` : MvpViewState<InputAddressView>(), InputAddressView {

    /**
     * Tagged showProgress; a new showProgress replaces an older one in the queue, but a
     * hideProgress, having its own tag, does not.
     */
    inner class ShowProgressCommand : ViewCommand<InputAddressView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: InputAddressView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val showProgressCommand = ShowProgressCommand()
        viewCommands.beforeApply(showProgressCommand)

        // With no view attached, afterApply is skipped, so the command stays queued and reaches
        // the next view that attaches; the other methods follow the same steps.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(showProgressCommand)
    }

    inner class HideProgressCommand : ViewCommand<InputAddressView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: InputAddressView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val hideProgressCommand = HideProgressCommand()
        viewCommands.beforeApply(hideProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(hideProgressCommand)
    }

    /**
     * Keeps the message so that a view attaching later gets the same text; the command is dropped
     * after one delivery.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<InputAddressView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: InputAddressView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    inner class ShowApartmentErrorCommand : ViewCommand<InputAddressView>(
            "showApartmentError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: InputAddressView) {
            view.showApartmentError()
        }
    }

    override fun showApartmentError() {
        val showApartmentErrorCommand = ShowApartmentErrorCommand()
        viewCommands.beforeApply(showApartmentErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showApartmentError()
        }

        viewCommands.afterApply(showApartmentErrorCommand)
    }

    /**
     * Carries the selected address so a view that was detached when the selection arrived still
     * fills its form once on attach.
     */
    inner class ShowAddressCommand(val address: AddressNewUi) : ViewCommand<InputAddressView>(
            "showAddress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: InputAddressView) {
            view.showAddress(address)
        }
    }

    override fun showAddress(address: AddressNewUi) {
        val showAddressCommand = ShowAddressCommand(address)
        viewCommands.beforeApply(showAddressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddress(address)
        }

        viewCommands.afterApply(showAddressCommand)
    }
}
