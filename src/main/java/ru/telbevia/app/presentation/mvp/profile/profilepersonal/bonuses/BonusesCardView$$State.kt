/*
 * Records every call the presenter makes on BonusesCardView as a command, so Moxy can deliver it
 * to the attached views and replay it to views that attach later. Each method builds its command
 * and lets the queue record it under the command's strategy. It then forwards the call to each
 * attached view and tells the queue that the command was applied.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `BonusesCardView$$State` : MvpViewState<BonusesCardView>(), BonusesCardView {
    override fun showProgressBtn(visibility: Boolean) {
        val command = ShowProgressBtnCommand(visibility)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays only in the queue and is replayed on the next
        // attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressBtn(visibility)
        }
        // afterApply lets one-shot commands leave the queue once they have been delivered, so they
        // are not replayed.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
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

    override fun setScannedCardNumber(number: String) {
        val command = SetScannedCardNumberCommand(number)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setScannedCardNumber(number)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest progress state in the queue, so a new view sees the
     * button's current state.
     */
    inner class ShowProgressBtnCommand(val visibility: Boolean) : ViewCommand<BonusesCardView>(
            "showProgressBtn",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BonusesCardView) {
            view.showProgressBtn(visibility)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<BonusesCardView>(
            "showError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusesCardView) {
            view.showError(message)
        }
    }

    inner class SetScannedCardNumberCommand(val number: String) : ViewCommand<BonusesCardView>(
            "setScannedCardNumber",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusesCardView) {
            view.setScannedCardNumber(number)
        }
    }
}
