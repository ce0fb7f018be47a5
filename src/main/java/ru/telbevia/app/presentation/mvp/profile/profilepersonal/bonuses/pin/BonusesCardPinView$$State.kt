/*
 * Records each BonusesCardPinView call as a ViewCommand so Moxy can pass it to attached views and
 * replay it to views that attach later. Each method hands its command to viewCommands.beforeApply,
 * which applies the command's strategy to the queue. It then calls every attached view and finally
 * afterApply. The strategy named in each command decides what stays queued: AddToEndSingle keeps
 * only the newest command of a class, and OneExecution drops the command once it has run.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy looks this class up by name.
class `BonusesCardPinView$$State` : MvpViewState<BonusesCardPinView>(), BonusesCardPinView {

    override fun showError(msg: String) {
        val currentCommand = ShowErrorCommand(msg)
        viewCommands.beforeApply(currentCommand)

        // With no view attached, the command stays queued from beforeApply and is replayed on
        // attach; afterApply is skipped.
        if (hasNotView()) return

        views.forEach { it.showError(msg) }

        viewCommands.afterApply(currentCommand)
    }

    override fun showProgress() {
        val currentCommand = ShowProgressCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(currentCommand)
    }

    override fun hideProgress() {
        val currentCommand = HideProgressCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(currentCommand)
    }

    override fun startTimer() {
        val currentCommand = StartTimerCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        views.forEach { it.startTimer() }

        viewCommands.afterApply(currentCommand)
    }

    override fun stopTimer() {
        val currentCommand = StopTimerCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        views.forEach { it.stopTimer() }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * OneExecution means an error message is shown once and is not shown again when a view
     * reattaches.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<BonusesCardPinView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewActions: BonusesCardPinView) {
            viewActions.showError(message)
        }
    }

    /**
     * Show and hide are separate classes, so both can stay queued. After show and then hide, the
     * queue holds [show, hide], and a new view replays them in that order, ending hidden.
     */
    inner class ShowProgressCommand : ViewCommand<BonusesCardPinView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(viewActions: BonusesCardPinView) {
            viewActions.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<BonusesCardPinView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(viewActions: BonusesCardPinView) {
            viewActions.hideProgress()
        }
    }

    inner class StartTimerCommand : ViewCommand<BonusesCardPinView>("startTimer", AddToEndSingleStrategy::class.java) {

        override fun apply(viewActions: BonusesCardPinView) {
            viewActions.startTimer()
        }
    }

    inner class StopTimerCommand : ViewCommand<BonusesCardPinView>("stopTimer", AddToEndSingleStrategy::class.java) {

        override fun apply(viewActions: BonusesCardPinView) {
            viewActions.stopTimer()
        }
    }
}
