/*
 * Moxy view state for phone confirmation: each view call becomes a ViewCommand that is recorded in
 * viewCommands, forwarded to every attached view, then finalized with afterApply. Recording comes
 * first, so calls made while no view is attached are kept and replayed on attach according to each
 * command's strategy.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class PhoneConfirmationViewState : MvpViewState<PhoneConfirmationView>(), PhoneConfirmationView {
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply; for the one-shot showError command that leaves it
        // queued, so it runs once on the next attached view.
        if (hasNotView()) return

        views.forEach { view ->
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view is called directly; the command object only serves the queue
        // bookkeeping around this loop.
        views.forEach { view ->
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showPhoneError() {
        val command = ShowPhoneErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPhoneError()
        }

        viewCommands.afterApply(command)
    }

    override fun hidePhoneError() {
        val command = HidePhoneErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hidePhoneError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy rather than the interface's AddToEndSingle, so an error
     * message is shown once and not replayed on every reattach; a null message is passed through
     * unchanged.
     */
    inner class ShowErrorCommand internal constructor(val message: String?) :
        ViewCommand<PhoneConfirmationView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneConfirmationView) {
            view.showError(message)
        }
    }

    /**
     * Progress and phone-error commands use AddToEndSingle, keeping only the latest call of each
     * kind queued so the screen state is restored when a view reattaches.
     */
    inner class ShowProgressCommand internal constructor() :
        ViewCommand<PhoneConfirmationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<PhoneConfirmationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationView) {
            view.hideProgress()
        }
    }

    inner class ShowPhoneErrorCommand internal constructor() :
        ViewCommand<PhoneConfirmationView>("showPhoneError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationView) {
            view.showPhoneError()
        }
    }

    inner class HidePhoneErrorCommand internal constructor() :
        ViewCommand<PhoneConfirmationView>("hidePhoneError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationView) {
            view.hidePhoneError()
        }
    }
}
