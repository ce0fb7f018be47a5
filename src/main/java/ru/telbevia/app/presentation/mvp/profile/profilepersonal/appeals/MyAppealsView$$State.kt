/*
 * Stands between MyAppealsPresenter and its views and records each view call as a command, so a
 * view that attaches later gets the current screen replayed. Every method follows the same order:
 * build a command with the arguments, pass it to viewCommands.beforeApply, stop if no view is
 * attached, call the method on each attached view, then call afterApply. The inner command classes
 * hold the arguments and repeat the call on replay, and each one uses AddToEndSingleStrategy.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MyAppealsView$$State` : MvpViewState<MyAppealsView>(), MyAppealsView {

    override fun applyAppeals(appeals: List<AppealsViewItem>) {

        val command = ApplyAppealsCommand(appeals)
        // beforeApply runs before the view check, so the command is kept even when no view is
        // attached and is delivered on the next attach.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply for this command.
        if (hasNotView()) return

        // Every attached view gets the call, not only the most recent one.
        for (view in views) {
            view.applyAppeals(appeals)
        }

        viewCommands.afterApply(command)
    }

    override fun showLading() {

        // showLading and hideLading are separate command classes, so both stay queued in call
        // order. After a load the queue ends with show then hide, so a reattached view sees the
        // loading shown and then hidden.
        val command = ShowLadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLading() {

        val command = HideLadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLading()
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyScreen() {

        val command = ShowEmptyScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The create-button methods come from AppealsCreateContract.View and are recorded the same
     * way.
     */
    override fun showAppealCreateButton() {

        val command = ShowAppealCreateButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAppealCreateButton()
        }

        viewCommands.afterApply(command)
    }

    override fun hideAppealCreateButton() {

        val command = HideAppealCreateButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideAppealCreateButton()
        }

        viewCommands.afterApply(command)
    }

    override fun showLegacyCreateAppeal() {

        val command = ShowLegacyCreateAppealCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLegacyCreateAppeal()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLegacyCreateAppeal() {

        val command = HideLegacyCreateAppealCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLegacyCreateAppeal()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {

        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }
    /**
     * AddToEndSingleStrategy removes any earlier command of the same class before adding this one,
     * so only the latest message is replayed.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<MyAppealsView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.showError(message)
        }
    }

    inner class ShowLadingCommand : ViewCommand<MyAppealsView>("showLading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.showLading()
        }
    }

    inner class HideLadingCommand : ViewCommand<MyAppealsView>("hideLading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.hideLading()
        }
    }

    /**
     * Keeps the list passed in, and replay hands that same list to a newly attached view.
     */
    inner class ApplyAppealsCommand(val appeals: List<AppealsViewItem>) : ViewCommand<MyAppealsView>("applyAppeals", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.applyAppeals(appeals)
        }
    }

    inner class ShowEmptyScreenCommand : ViewCommand<MyAppealsView>("showEmptyScreen", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.showEmptyScreen()
        }
    }

    /**
     * Legacy-button show and hide each keep their own latest entry. If the flag goes from false to
     * true, the queue holds show then hide and the replayed view ends with the button hidden.
     */
    inner class ShowLegacyCreateAppealCommand : ViewCommand<MyAppealsView>("showLegacyCreateAppeal", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.showLegacyCreateAppeal()
        }
    }

    inner class HideLegacyCreateAppealCommand : ViewCommand<MyAppealsView>("hideLegacyCreateAppeal", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.hideLegacyCreateAppeal()
        }
    }

    inner class ShowAppealCreateButtonCommand : ViewCommand<MyAppealsView>("showAppealCreateButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.showAppealCreateButton()
        }
    }

    inner class HideAppealCreateButtonCommand : ViewCommand<MyAppealsView>("hideAppealCreateButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyAppealsView) {
            view.hideAppealCreateButton()
        }
    }
}
