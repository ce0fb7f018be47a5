/*
 * Moxy view-state proxy for RefundInfoView. Each method builds a command carrying its arguments,
 * records it with beforeApply, sends it to all attached views, then calls afterApply. With no view
 * attached, the method returns right after recording, and the command's apply later replays the
 * call on the view that attaches.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund.RefundModel

class RefundInfoViewState : MvpViewState<RefundInfoView>(),
    RefundInfoView {
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the recorded command queued for the next attached
        // view.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the filter date screen, showError here uses AddToEndSingleStrategy. The last error
     * message is therefore kept and shown again to a reattached view.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<RefundInfoView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: RefundInfoView?) {
            view?.showError(message)
        }
    }

    override fun showData(data: RefundModel) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showData(data) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the RefundModel so the same model can be redelivered on reattach. A later showData
     * replaces this command in the queue.
     */
    inner class ShowDataCommand(val data: RefundModel) : ViewCommand<RefundInfoView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: RefundInfoView?) {
            view?.showData(data)
        }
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

    /**
     * Loading commands are kept like the others, so a reattached view replays whichever of
     * showLoading and hideLoading was queued.
     */
    inner class ShowLoadingCommand : ViewCommand<RefundInfoView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: RefundInfoView?) {
            view?.showLoading()
        }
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

    inner class HideLoadingCommand : ViewCommand<RefundInfoView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: RefundInfoView?) {
            view?.hideLoading()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    /**
     * close is also kept by AddToEndSingleStrategy. A view attached after a failure is therefore
     * shown the error and closed again.
     */
    inner class CloseCommand : ViewCommand<RefundInfoView>(
        "close", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: RefundInfoView?) {
            view?.close()
        }
    }
}
