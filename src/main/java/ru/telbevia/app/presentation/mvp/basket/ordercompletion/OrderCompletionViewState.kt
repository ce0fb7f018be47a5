/*
 * Queues and forwards every call on the completion screen contract, so a presenter can drive a
 * screen that may be absent or recreated. Each override wraps its arguments in a matching command
 * and lets that command's strategy adjust the stored queue. It then hands the call to every
 * attached view and lets the strategy clean up. When no view is attached, the call stops after the
 * queue step, and the stored commands are replayed to the next view that attaches. Replayable
 * commands survive as the latest of their kind, while one-shot commands are dropped once
 * delivered.
 */
package ru.telbevia.app.presentation.mvp.basket.ordercompletion

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.telbevia.domain.models.domain.PaymentChangeModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * The presenter calls this object as if it were the view. Views attach and detach through the
 * inherited base class, which owns the views set and the command queue.
 */
class OrderCompletionViewState : MvpViewState<OrderCompletionView>(),
    OrderCompletionView {
    /**
     * For example, calling this twice with orders A then B while detached leaves only the B
     * command queued, so a view attaching later shows B once.
     */
    override fun showOrderInfo(orderInfo: ByOneClickUiModel?) {
        val command = ShowOrderInfoCommand(orderInfo)
        // Must run before the no-view check, because this is where the command enters or replaces
        // its entry in the queue. That way a detached screen still receives it later.
        viewCommands.beforeApply(command)

        // With no attached view nothing is shown now, and afterApply is skipped, so a one-shot
        // command stays queued until it is delivered.
        if (hasNotView()) return

        // Each attached view gets the same arguments directly rather than through the command
        // object.
        for (view in views) {
            view.showOrderInfo(orderInfo)
        }

        // Runs only after a real delivery. For the replayable strategy the command stays queued;
        // for one-shot commands this removes it.
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate kinds of command, so both can sit in the queue. For example,
     * show, hide, show leaves hide then show queued, so replay ends with the indicator visible.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Works like the main progress pair, but for the payment-switching indicator, which keeps its
     * own queue entries.
     */
    override fun showChangePaymentProgress() {
        val command = ShowChangePaymentProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showChangePaymentProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideChangePaymentProgress() {
        val command = HideChangePaymentProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.hideChangePaymentProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: while detached, the message waits in the queue, is shown to the first view that
     * attaches, and is then removed.
     */
    override fun showMessage(msg: String) {
        val command = ShowMessageCommand(
            msg
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showMessage(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showGooglePayment(price: String) {
        val command = ShowGooglePaymentCommand(
            price
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showGooglePayment(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both the link and the possibly null order model travel inside the command, so a delayed
     * delivery opens the same values.
     */
    override fun openSberPay(url: String, model: ByOneClickUiModel?) {
        val command = OpenSberPayCommand(
            url, model
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.openSberPay(url, model)
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderCancel() {
        val command = ShowOrderCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderCancel()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null currentPayment is passed through unchanged, and only the latest pair of arguments is
     * kept for replay.
     */
    override fun updatePaymentSystems(
        currentPayment: PaymentChangeModel.CurrentPayment?,
        paymentName: String
    ) {
        val command = UpdatePaymentSystemsCommand(
            currentPayment, paymentName
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updatePaymentSystems(currentPayment, paymentName)
        }

        viewCommands.afterApply(command)
    }

    override fun startTimer() {
        val command = StartTimerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.startTimer()
        }

        viewCommands.afterApply(command)
    }

    override fun showCompletePaymentTimer() {
        val command = ShowCompletePaymentTimerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCompletePaymentTimer()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Called repeatedly as the countdown runs. Because each new update replaces the queued one, a
     * reattached view gets only the newest text and progress value rather than every tick.
     */
    override fun updateCompletePaymentTimer(timerText: String, timerProgressValue: Float) {
        val command = UpdateCompletePaymentTimerCommand(
            timerText, timerProgressValue
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateCompletePaymentTimer(timerText, timerProgressValue)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three wallet prompts are distinct kinds of command, so after reattachment each one that
     * was ever issued is replayed, not just the most recent.
     */
    override fun showNotSupportedSamsungPay() {
        val command = ShowNotSupportedSamsungPayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showNotSupportedSamsungPay()
        }

        viewCommands.afterApply(command)
    }

    override fun showNeedActivateSamsungPay() {
        val command = ShowNeedActivateSamsungPayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showNeedActivateSamsungPay()
        }

        viewCommands.afterApply(command)
    }

    override fun showNeedUpdateSamsungPay() {
        val command = ShowNeedUpdateSamsungPayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showNeedUpdateSamsungPay()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The default null for orderInfo comes from the interface declaration, since an override
     * cannot restate it.
     */
    override fun navigateToOrderRegThanks(orderInfo: ByOneClickUiModel?) {
        val command = NavigateToOrderRegThanksCommand(orderInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.navigateToOrderRegThanks(orderInfo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a restart issued while detached happens once on the next attach and is not
     * repeated after later recreations.
     */
    override fun restartApp() {
        val command = RestartAppCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.restartApp()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands are inner classes, so they belong to this state instance. The string passed to the
     * base class is the tag, and the class argument selects how the queue treats the command.
     */
    inner class NavigateToOrderRegThanksCommand(val orderInfo: ByOneClickUiModel?)
        : ViewCommand<OrderCompletionView>("navigateToOrderRegThanks", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.navigateToOrderRegThanks(orderInfo)
        }
    }

    inner class OpenSberPayCommand(
        val url: String,
        val model: ByOneClickUiModel?
    ) : ViewCommand<OrderCompletionView>("openSberPay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.openSberPay(url, model)
        }
    }

    inner class ShowNotSupportedSamsungPayCommand
        : ViewCommand<OrderCompletionView>("showNotSupportedSamsungPay", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showNotSupportedSamsungPay()
        }
    }

    inner class ShowNeedActivateSamsungPayCommand
        : ViewCommand<OrderCompletionView>("showNeedActivateSamsungPay", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showNeedActivateSamsungPay()
        }
    }

    inner class ShowNeedUpdateSamsungPayCommand
        : ViewCommand<OrderCompletionView>("showNeedUpdateSamsungPay", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showNeedUpdateSamsungPay()
        }
    }

    inner class RestartAppCommand
        : ViewCommand<OrderCompletionView>("restartApp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.restartApp()
        }
    }

    /**
     * Stores a snapshot of one timer tick. Replay does not recompute time, so the shown value is
     * whatever the last queued tick held.
     */
    inner class UpdateCompletePaymentTimerCommand(
        val timerText: String,
        val timerProgressValue: Float
    ) : ViewCommand<OrderCompletionView>("updateCompletePaymentTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.updateCompletePaymentTimer(timerText, timerProgressValue)
        }
    }

    inner class ShowCompletePaymentTimerCommand
        : ViewCommand<OrderCompletionView>("showCompletePaymentTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showCompletePaymentTimer()
        }
    }

    inner class ShowOrderCancelCommand
        : ViewCommand<OrderCompletionView>("showOrderCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showOrderCancel()
        }
    }

    inner class UpdatePaymentSystemsCommand(
        val currentPayment: PaymentChangeModel.CurrentPayment?,
        val paymentName: String
    ) : ViewCommand<OrderCompletionView>("updatePaymentSystems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.updatePaymentSystems(currentPayment, paymentName)
        }
    }

    inner class StartTimerCommand
        : ViewCommand<OrderCompletionView>("startTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.startTimer()
        }
    }

    /**
     * The model may be null and is delivered as null; no check is made here.
     */
    inner class ShowOrderInfoCommand(
        val orderInfo: ByOneClickUiModel?
    ) : ViewCommand<OrderCompletionView>("showOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showOrderInfo(orderInfo)
        }
    }

    inner class ShowProgressCommand
        : ViewCommand<OrderCompletionView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand
        : ViewCommand<OrderCompletionView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.hideProgress()
        }
    }

    inner class ShowChangePaymentProgressCommand
        : ViewCommand<OrderCompletionView>("showChangePaymentProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showChangePaymentProgress()
        }
    }

    inner class HideChangePaymentProgressCommand
        : ViewCommand<OrderCompletionView>("hideChangePaymentProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.hideChangePaymentProgress()
        }
    }

    /**
     * The field name differs from the interface parameter name, but it carries the same text.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<OrderCompletionView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showMessage(message)
        }
    }

    /**
     * One-shot like navigation, so the payment sheet is not reopened when the screen is recreated
     * after it was shown.
     */
    inner class ShowGooglePaymentCommand(
        val price: String
    ) : ViewCommand<OrderCompletionView>("showGooglePayment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderCompletionView) {
            view.showGooglePayment(price)
        }
    }
}
