/*
 * Records every BonusPinView call as a Moxy command so that calls made while no view is attached
 * can be replayed when one attaches. Each method builds its command and hands it to
 * viewCommands.beforeApply so the strategy can place it in the queue. If views are attached, it
 * then calls the same method on each one and lets afterApply finish the strategy. Most commands
 * use AddToEndSingleStrategy, which keeps only the newest command of each class. showError uses
 * OneExecutionStateStrategy, so it is delivered once and then dropped.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements BonusPinView itself, so a presenter calls it as if it were the view. The views and
 * viewCommands fields come from MvpViewState and hold the attached views and the replay queue.
 */
class `BonusPinView$$State` : MvpViewState<BonusPinView>(), BonusPinView {

    /**
     * The string is the command tag and the class is its strategy. apply is what the queue runs
     * when it replays to a newly attached view.
     */
    inner class ShowRetryLoadingCommand :
        ViewCommand<BonusPinView>("showRetryLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.showRetryLoading()
        }
    }
    override fun showRetryLoading() {
        val command = ShowRetryLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped. It runs later
        // through apply when a view attaches.
        if (hasNotView()) return
        views.forEach { it.showRetryLoading() }
        viewCommands.afterApply(command)
    }

    inner class HideRetryLoadingCommand :
        ViewCommand<BonusPinView>("hideRetryLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.hideRetryLoading()
        }
    }
    override fun hideRetryLoading() {
        val command = HideRetryLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideRetryLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message so that a queued error can still be shown after a late attach. Once it is
     * shown, afterApply removes it, so it does not appear again on the next attach.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<BonusPinView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.showError(message)
        }
    }
    override fun showError(msg: String) {
        val command = ShowErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(msg) }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<BonusPinView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.hideProgress()
        }
    }
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide progress are separate classes, so each keeps its own latest entry and both are
     * replayed in the order they were last called. For example, showProgress followed by
     * hideProgress leaves the progress hidden after replay.
     */
    inner class ShowProgressCommand :
        ViewCommand<BonusPinView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.showProgress()
        }
    }
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    inner class StartTimerCommand :
        ViewCommand<BonusPinView>("startTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.startTimer()
        }
    }
    override fun startTimer() {
        val command = StartTimerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startTimer() }
        viewCommands.afterApply(command)
    }

    inner class StopTimerCommand :
        ViewCommand<BonusPinView>("stopTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.stopTimer()
        }
    }
    override fun stopTimer() {
        val command = StopTimerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.stopTimer() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest timeText survives in the queue. Calling updateTimer with "0:59" and then
     * "0:58" replays just "0:58".
     */
    inner class UpdateTimerCommand(val timeText: String) :
        ViewCommand<BonusPinView>("updateTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.updateTimer(timeText)
        }
    }
    override fun updateTimer(timeText: String) {
        val command = UpdateTimerCommand(timeText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateTimer(timeText) }
        viewCommands.afterApply(command)
    }

    inner class ResetStackProfileTabCommand :
        ViewCommand<BonusPinView>("resetStackProfileTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusPinView) {
            view.resetStackProfileTab()
        }
    }
    override fun resetStackProfileTab() {
        val command = ResetStackProfileTabCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.resetStackProfileTab() }
        viewCommands.afterApply(command)
    }
}
