/*
 * Queues every ConfirmPhoneView call as a command and forwards it to all attached views. Each
 * method records the command with beforeApply before checking for views, so calls made while no
 * view is attached are kept and replayed later. afterApply then lets the strategy drop commands
 * that run only once. Progress and transition commands use AddToEndSingleStrategy, which keeps the
 * latest command of each type. The phone setup and network error use OneExecutionStateStrategy.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ConfirmPhoneView$$State` : MvpViewState<ConfirmPhoneView>(), ConfirmPhoneView {
    /**
     * With no view attached, for example during recreation, the phone stays queued. It is applied
     * once the next view attaches and then removed.
     */
    override fun setupPhoneNumber(phone: String) {
        val command = SetupPhoneNumberCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setupPhoneNumber(phone) }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * An error raised while no view is attached is still shown once on the next attach. After that
     * it is not replayed.
     */
    override fun showNetworkError(message: String) {
        val command = NetworkErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNetworkError(message) }
        viewCommands.afterApply(command)
    }

    override fun startSignInTransition() {
        val command = StartSignInTransitionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.startSignInTransition() }
        viewCommands.afterApply(command)
    }

    override fun reverseSignInTransition() {
        val command = ReverseSignInTransitionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.reverseSignInTransition() }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command types, so both can stay queued and replay in the order
     * their latest copies were added.
     */
    inner class HideProgressCommand :
        ViewCommand<ConfirmPhoneView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ConfirmPhoneView) = view.hideProgress()
    }

    inner class ShowProgressCommand :
        ViewCommand<ConfirmPhoneView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ConfirmPhoneView) = view.showProgress()
    }

    inner class ReverseSignInTransitionCommand :
        ViewCommand<ConfirmPhoneView>("reverseSignInTransition", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ConfirmPhoneView) = view.reverseSignInTransition()
    }

    /**
     * Start and reverse likewise each keep one entry, and replay reapplies both in their recorded
     * order.
     */
    inner class StartSignInTransitionCommand :
        ViewCommand<ConfirmPhoneView>("startSignInTransition", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ConfirmPhoneView) = view.startSignInTransition()
    }

    inner class SetupPhoneNumberCommand(val phone: String) :
        ViewCommand<ConfirmPhoneView>("setupPhoneNumber", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ConfirmPhoneView) = view.setupPhoneNumber(phone)
    }

    inner class NetworkErrorCommand(val message: String) :
        ViewCommand<ConfirmPhoneView>("networkError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ConfirmPhoneView) = view.showNetworkError(message)
    }
}
