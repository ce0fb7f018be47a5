/*
 * Queues the appeal create button's visibility so that a view attached later restores it; with no
 * view attached, a call is only queued.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AppealsCreateContract$View$$State`: MvpViewState<AppealsCreateContract.View>(), AppealsCreateContract.View {

    /**
     * Both commands use AddToEndSingle but are different types, so both can stay queued and the
     * later call is replayed last: hide then show leaves the button shown.
     */
    override fun hideAppealCreateButton() {
        val command = HideAppealCreateButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideAppealCreateButton()
        }
        viewCommands.afterApply(command)
    }

    override fun showAppealCreateButton() {
        val command = ShowAppealCreateButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAppealCreateButton()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A restored view gets hide and show in the order of their latest calls.
     */
    inner class HideAppealCreateButtonCommand : ViewCommand<AppealsCreateContract.View>("hideAppealCreateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateContract.View) {
            view.hideAppealCreateButton()
        }
    }

    inner class ShowAppealCreateButtonCommand : ViewCommand<AppealsCreateContract.View>("showAppealCreateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateContract.View) {
            view.showAppealCreateButton()
        }
    }
}
