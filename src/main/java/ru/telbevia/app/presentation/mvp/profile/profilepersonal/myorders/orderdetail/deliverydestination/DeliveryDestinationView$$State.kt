/*
 * Sits between the presenter and its attached DeliveryDestinationView, recording each call as a
 * command so that a view attaching later gets the current screen rebuilt. Each interface method
 * builds its command and lets the command's strategy update the queue. It then forwards the call
 * to every attached view and lets the strategy finish. Loading, hiding, order data and dates each
 * keep only their latest call, while an error stays queued only until one view has shown it.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.telbevia.app.data.global.network.model.OrderDetailModel

class `DeliveryDestinationView$$State`: MvpViewState<DeliveryDestinationView>(), DeliveryDestinationView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The queue is updated first, so the command is recorded even when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the call is only queued; afterApply then runs when a view attaches
        // and the command is replayed.
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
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

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        // If no view is attached, this ShowErrorCommand stays queued, is shown once by the next
        // view to attach, and is then dropped.
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun applyData(data: OrderDetailModel) {
        val command = ApplyDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.applyData(data)
        }
        viewCommands.afterApply(command)
    }

    override fun updateDates(data: Map<String, DeliveryDestinationPresenter.OrderServiceQuota>) {
        val command = UpdateDatesCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateDates(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Showing and hiding are separate command types, so both can sit in the queue: after
     * showLoading, hideLoading, showLoading the queue ends [hide, show], and a reattached view
     * ends up loading.
     */
    inner class ShowLoadingCommand : ViewCommand<DeliveryDestinationView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliveryDestinationView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<DeliveryDestinationView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliveryDestinationView) {
            view.hideLoading()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<DeliveryDestinationView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliveryDestinationView) {
            view.showError(message)
        }
    }

    inner class ApplyDataCommand(val data: OrderDetailModel) : ViewCommand<DeliveryDestinationView>("applyData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliveryDestinationView) {
            view.applyData(data)
        }
    }

    /**
     * Only the latest dates map is replayed; an earlier map is replaced, not merged.
     */
    inner class UpdateDatesCommand(val data: Map<String, DeliveryDestinationPresenter.OrderServiceQuota>) : ViewCommand<DeliveryDestinationView>("updateDates", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliveryDestinationView) {
            view.updateDates(data)
        }
    }
}
