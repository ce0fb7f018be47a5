/*
 * Implements MyAddressView as a Moxy view state that records each call as a command and forwards
 * it to attached views. Every method follows one order: build the command, let viewCommands queue
 * it by its strategy, stop if no view is attached, and otherwise call each view and then run
 * afterApply. Queued commands are replayed when a view attaches, so a view that missed calls still
 * ends up in the latest state.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.address

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.presentation.AddressNewUi

class MyAddressViewState : MvpViewState<MyAddressView>(), MyAddressView {

    override fun showProgress() {
        val cmd = ShowProgressCommand()
        // beforeApply must run before the no-view check so the command is kept even when nothing
        // is attached yet.
        viewCommands.beforeApply(cmd)
        // Returning here skips afterApply, so the command stays queued and is applied once a view
        // attaches.
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(cmd)
    }

    override fun hideProgress() {
        val cmd = HideProgressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(cmd)
    }

    override fun showAddresses(addresses: List<AddressNewUi>) {
        val cmd = ApplyCommand(addresses)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showAddresses(addresses) }
        viewCommands.afterApply(cmd)
    }

    override fun hideProgressBtn() {
        val cmd = HideProgressBtnCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.hideProgressBtn() }
        viewCommands.afterApply(cmd)
    }

    override fun showProgressBtn() {
        val cmd = ShowProgressBtnCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showProgressBtn() }
        viewCommands.afterApply(cmd)
    }

    override fun showError(error: String) {
        val cmd = ShowErrorCommand(error)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(cmd)
    }


    /**
     * AddToEndSingleStrategy matches on the tag "apply", so a new address list replaces the
     * previously queued one and only the latest list is replayed.
     */
    inner class ApplyCommand(val addresses: List<AddressNewUi>) :
        ViewCommand<MyAddressView>("apply",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MyAddressView) {
            view.showAddresses(addresses)
        }
    }


    inner class HideProgressCommand :
        ViewCommand<MyAddressView>("hideProgress",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressView) {
            view.hideProgress()
        }
    }

    /**
     * Show and hide use different tags, so both can stay queued, ordered by their last call. For
     * example, show, hide, show leaves hide then show, and replay ends with the progress visible.
     */
    inner class ShowProgressCommand :
        ViewCommand<MyAddressView>("showProgress",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressView) {
            view.showProgress()
        }
    }

    inner class HideProgressBtnCommand :
        ViewCommand<MyAddressView>("hideProgressBtn",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressView) {
            view.hideProgressBtn()
        }
    }

    inner class ShowProgressBtnCommand :
        ViewCommand<MyAddressView>("showProgressBtn",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressView) {
            view.showProgressBtn()
        }
    }

    /**
     * OneExecutionStateStrategy drops this command after it reaches a view, so a reattached view
     * does not see the error again.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<MyAddressView>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyAddressView) {
            view.showError(message)
        }
    }
}
