/*
 * Records and forwards every call the presenter makes on the cancellation-cause view. Each
 * override wraps its arguments in a command and passes it to viewCommands.beforeApply, where the
 * strategy updates the queue. It then forwards the call to each attached view and reports it with
 * afterApply. With no view attached, the command stays queued and is replayed when a view
 * attaches. The nested command classes keep the arguments and call the matching view method on
 * replay. Their tag string decides which queued command AddToEndSingleStrategy replaces.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.CancellationReasonUi

/**
 * Implements the view interface itself, so the presenter calls viewState exactly as it would call
 * a view.
 */
class OrderCancellationCauseViewState : MvpViewState<OrderCancellationCauseView>(), OrderCancellationCauseView {

    override fun onSuccessOrderCancel(isSuccessful: Boolean) {
        val command = OnSuccessOrderCancelCommand(isSuccessful)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached, and that queued copy is what gets replayed later.
        viewCommands.beforeApply(command)

        // Without a view the call ends here and afterApply is skipped; the queued command is
        // applied on the next attach.
        if (hasNotView()) {
            return
        }

        views.forEach { it.onSuccessOrderCancel(isSuccessful) }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageRes: Int) {
        val command = ShowErrorResCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorRes(messageRes) }

        viewCommands.afterApply(command)
    }

    override fun onBusinessOrderError(message: String) {
        val command = OnBusinessOrderErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.onBusinessOrderError(message) }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    override fun applyCauses(causes: List<CancellationReasonUi>) {
        val command = ApplyCausesCommand(causes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.applyCauses(causes) }

        viewCommands.afterApply(command)
    }

    override fun onMessageError(message: String) {
        val command = OnMessageErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.onMessageError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * A later hideLoading replaces an earlier queued one. Show and hide use different tags, so
     * both can stay queued and are replayed in the order they were added.
     */
    class HideLoadingCommand : ViewCommand<OrderCancellationCauseView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.hideLoading()
        }
    }

    class ShowErrorCommand(val message: String) : ViewCommand<OrderCancellationCauseView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.showError(message)
        }
    }

    /**
     * Shares the tag "showError" with ShowErrorCommand. Under AddToEndSingleStrategy a text error
     * and a resource error therefore replace each other in the queue, and only the later one is
     * replayed.
     */
    class ShowErrorResCommand(val messageRes: Int) : ViewCommand<OrderCancellationCauseView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.showErrorRes(messageRes)
        }
    }

    class OnBusinessOrderErrorCommand(val message: String) : ViewCommand<OrderCancellationCauseView>("onBusinessOrderError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.onBusinessOrderError(message)
        }
    }

    class ShowLoadingCommand : ViewCommand<OrderCancellationCauseView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.showLoading()
        }
    }

    /**
     * Keeps the list it was given; the presenter builds a new list for every change, so a replay
     * shows the reasons as they were at the last applyCauses call.
     */
    class ApplyCausesCommand(val causes: List<CancellationReasonUi>) : ViewCommand<OrderCancellationCauseView>("applyCauses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.applyCauses(causes)
        }
    }

    /**
     * Because the command stays queued, a view that attaches again receives the last cancellation
     * outcome again.
     */
    class OnSuccessOrderCancelCommand(val isSuccessful: Boolean) : ViewCommand<OrderCancellationCauseView>("onSuccessOrderCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.onSuccessOrderCancel(isSuccessful)
        }
    }

    /**
     * Queued under its own tag, separately from the showError commands, so a message error and a
     * text error can both be replayed.
     */
    class OnMessageErrorCommand(val message: String) : ViewCommand<OrderCancellationCauseView>("onMessageError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCancellationCauseView) {
            view.onMessageError(message)
        }
    }
}
