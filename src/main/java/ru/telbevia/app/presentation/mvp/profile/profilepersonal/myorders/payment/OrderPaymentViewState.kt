/*
 * Buffers and forwards OrderPaymentContract.View calls for Moxy. Each method wraps its call in a
 * command, hands it to the command queue, then forwards it to every attached view. With no view
 * attached, it returns after queuing, so the command is replayed when a view attaches. The inner
 * command classes carry the arguments needed for that replay, and all of them use
 * AddToEndSingleStrategy.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `OrderPaymentContract$View$$State` : MvpViewState<OrderPaymentContract.View>(),
    OrderPaymentContract.View {
    override fun showPaymentUnSuccess(orderId: String?) {
        val command = ShowPaymentUnSuccessCommand(orderId)
        // beforeApply applies the command's strategy. Under AddToEndSingleStrategy, an earlier
        // command of the same kind is dropped, so two showPaymentUnSuccess calls leave only the
        // latest one queued.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply; the command stays queued for a view that attaches
        // later.
        if (hasNotView()) return
        for (view in views) {
            view.showPaymentUnSuccess(orderId)
        }
        // afterApply lets the strategy act after delivery; it only runs once at least one view has
        // received the call.
        viewCommands.afterApply(command)
    }

    override fun showGetPaymentLinkError() {
        val command = ShowGetPaymentLinkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showGetPaymentLinkError()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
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

    override fun showPaymentSuccess(orderId: String?) {
        val command = ShowPaymentSuccessCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPaymentSuccess(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores orderId so a replayed command shows the same order as the original call.
     */
    inner class ShowPaymentUnSuccessCommand(val orderId: String?) :
        ViewCommand<OrderPaymentContract.View>(
            "showPaymentUnSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called by Moxy when replaying the queue into a newly attached view.
         */
        override fun apply(view: OrderPaymentContract.View?) {
            view!!.showPaymentUnSuccess(orderId)
        }
    }

    inner class ShowGetPaymentLinkErrorCommand :
        ViewCommand<OrderPaymentContract.View>(
            "showGetPaymentLinkError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderPaymentContract.View?) {
            view!!.showGetPaymentLinkError()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<OrderPaymentContract.View>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderPaymentContract.View?) {
            view!!.hideLoading()
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<OrderPaymentContract.View>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderPaymentContract.View?) {
            view!!.showLoading()
        }
    }

    inner class ShowPaymentSuccessCommand(val orderId: String?) :
        ViewCommand<OrderPaymentContract.View>(
            "showPaymentSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderPaymentContract.View?) {
            view!!.showPaymentSuccess(orderId)
        }
    }
}
