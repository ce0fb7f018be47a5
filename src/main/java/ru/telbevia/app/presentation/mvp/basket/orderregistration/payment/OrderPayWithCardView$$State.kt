/*
 * Sits between the presenter and its views. Each call becomes a command that is queued and run on
 * every attached view. Under OneExecutionStateStrategy the command is then dropped once it has
 * run. A call made while no view is attached stays queued and runs once on the next attach.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OrderPayWithCardView$$State`: MvpViewState<OrderPayWithCardView>(), OrderPayWithCardView {

    override fun startCountDownTimer() {
        val command = StartCountDownTimerCommand()
        viewCommands.beforeApply(command)
        // With no view, the command stays queued and afterApply is skipped until a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.startCountDownTimer()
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

    inner class StartCountDownTimerCommand : ViewCommand<OrderPayWithCardView>("startCountDownTimer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderPayWithCardView) {
            view.startCountDownTimer()
        }
    }

    /**
     * The message is held so a delayed run shows the same text.
     */
    inner class ShowErrorCommand(val error: String) : ViewCommand<OrderPayWithCardView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderPayWithCardView) {
            view.showError(error)
        }
    }
}
