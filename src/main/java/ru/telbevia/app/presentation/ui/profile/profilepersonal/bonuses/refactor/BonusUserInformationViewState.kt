/*
 * Moxy view state that sits between the presenter and any attached BonusUserInformationView
 * instances. Every call is wrapped in a command, recorded in viewCommands according to the
 * command's strategy, and then forwarded straight to each attached view. While no view is
 * attached, nothing is forwarded, and the recorded commands are replayed when a view attaches
 * later. Commands using OneExecutionStateStrategy are recorded until one apply pass, while
 * AddToEndSingleStrategy commands stay recorded so their latest state survives reattachment.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.ProfileGlobal

class `BonusUserInformationView$$State` : MvpViewState<BonusUserInformationView>(),
    BonusUserInformationView {
    /**
     * Every override follows the same order: build the command, record it with beforeApply,
     * forward it to live views, and then call afterApply.
     */
    override fun setupUserInfo(profile: ProfileGlobal) {
        val command = SetupUserInfoCommand(profile)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the recorded command queued, so a view attaching
        // later still receives it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupUserInfo(profile)
        }

        // afterApply lets the strategy drop or keep the command now that the views have received
        // it.
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        // Error text is wrapped in ShowError1Command, while the resource-id variant below uses
        // ShowErrorCommand.
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The parameter is the string resource id declared as messageId in the view interface.
     */
    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is replayed with the stored profile, so a recreated view shows the last profile
     * it was given.
     */
    inner class SetupUserInfoCommand(val global: ProfileGlobal) :
        ViewCommand<BonusUserInformationView>("setupUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusUserInformationView) {
            view.setupUserInfo(global)
        }
    }

    /**
     * Because of OneExecutionStateStrategy, the error is shown once and not repeated on reattach.
     */
    inner class ShowErrorCommand(val messageId: Int) :
        ViewCommand<BonusUserInformationView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BonusUserInformationView) {
            view.showError(messageId)
        }
    }

    /**
     * This command shares the "showError" tag with ShowErrorCommand and uses the same one-shot
     * strategy.
     */
    inner class ShowError1Command(val message: String) :
        ViewCommand<BonusUserInformationView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BonusUserInformationView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * This command is kept for replay, so a view that reattaches mid-load shows progress again.
     */
    inner class ShowProgressCommand :
        ViewCommand<BonusUserInformationView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BonusUserInformationView) {
            view.showProgress()
        }
    }

    /**
     * Like ShowProgressCommand, this is stored under AddToEndSingleStrategy so the hidden state
     * can be replayed.
     */
    inner class HideProgressCommand :
        ViewCommand<BonusUserInformationView>(
            "hideProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BonusUserInformationView) {
            view.hideProgress()
        }
    }

}
