/*
 * Buffers and forwards PaymentScreenContract.View calls for Moxy. Each call becomes a command
 * queued under AddToEndSingleStrategy, goes to every attached view, and is replayed later if no
 * view is attached.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PaymentScreenContract$View$$State`: MvpViewState<PaymentScreenContract.View>(), PaymentScreenContract.View{
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the queued command waits for the next attach instead of being
        // delivered now.
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand: ViewCommand<PaymentScreenContract.View>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Run when Moxy replays the queue into a view that attaches after the call.
         */
        override fun apply(view: PaymentScreenContract.View?) {
            view!!.hideLoading()
        }
    }

    inner class ShowLoadingCommand(): ViewCommand<PaymentScreenContract.View>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: PaymentScreenContract.View?) {
            view!!.showLoading()
        }
    }
}
