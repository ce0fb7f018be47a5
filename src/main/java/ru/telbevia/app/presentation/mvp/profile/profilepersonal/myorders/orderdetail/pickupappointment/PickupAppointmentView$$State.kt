/*
 * Buffers PickupAppointmentView calls for Moxy, so they reach every attached view and can be
 * replayed to views that attach later. Each method wraps its call in a command and lets
 * viewCommands record it under AddToEndSingleStrategy. It then forwards the call to the current
 * views and reports completion through afterApply.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.pickupappointment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PickupAppointmentView$$State` : MvpViewState<PickupAppointmentView>(), PickupAppointmentView {
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        // beforeApply runs even when no view is attached, so the command is still queued for
        // replay. AddToEndSingleStrategy first drops any earlier command of the same class. For
        // example, calling showProgress, then hideProgress, then showProgress with no view leaves
        // HideProgress followed by ShowProgress in the queue.
        viewCommands.beforeApply(command)

        // With no view attached, returning here skips afterApply, and the queued command waits for
        // the next attach.
        if (hasNotView()) return

        for (v in views) {
            v.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideProgress()
        }

        viewCommands.afterApply(command)
    }
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showProgress()
        }

        viewCommands.afterApply(command)
    }
    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showSuccess()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Keeps the message so that a replay shows the same text that was first sent.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<PickupAppointmentView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PickupAppointmentView) {
            view.showError(message)
        }
    }

    inner class HideProgressCommand() :
        ViewCommand<PickupAppointmentView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PickupAppointmentView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand() :
        ViewCommand<PickupAppointmentView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PickupAppointmentView) {
            view.showProgress()
        }
    }

    inner class ShowSuccessCommand() :
        ViewCommand<PickupAppointmentView>("showSuccess", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PickupAppointmentView) {
            view.showSuccess()
        }
    }
}
