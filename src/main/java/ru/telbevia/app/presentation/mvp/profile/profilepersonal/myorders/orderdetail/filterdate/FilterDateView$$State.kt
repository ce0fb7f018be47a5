/*
 * Acts as a FilterDateView for the presenter. Every call is wrapped in a command object, recorded
 * in viewCommands, and then forwarded to each attached view. Recorded commands are replayed to
 * views that attach later, so they get the latest data, error and loader calls. Every command uses
 * AddToEndSingleStrategy, so a new command removes the earlier one of its class and goes to the
 * end of the queue. showLoading and hideLoading are different classes, so both stay queued and
 * replay in the order they were made.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.data.global.network.model.OrderDetailDateBaseNetModel

class `FilterDateView$$State` : MvpViewState<FilterDateView>(), FilterDateView {

    /**
     * The same steps are used by every method below. The command is recorded first, even when no
     * view is attached, so it can be replayed later.
     */
    override fun applyData(items: List<OrderDetailDateBaseNetModel.OrderDetailDateModel>) {
        val command = ApplyDataCommand(items)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped.
        if (hasNotView()) return

        views.forEach {
            it.applyData(items)
        }

        // afterApply runs only after every attached view has received the call, so the strategy
        // can react to a command that was actually delivered.
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideApplyLoading() {
        val command = HideApplyLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideApplyLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showApplyLoading() {
        val command = ShowApplyLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showApplyLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun serviceUpdateSuccess() {
        val command = ServiceUpdateSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.serviceUpdateSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag and the second its strategy; apply
     * repeats the call on a single view.
     */
    inner class HideLoadingCommand : ViewCommand<FilterDateView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateView) = view.hideLoading()
    }

    inner class HideApplyLoadingCommand : ViewCommand<FilterDateView>(
        "hideApplyLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateView) = view.hideApplyLoading()
    }

    inner class ShowApplyLoadingCommand : ViewCommand<FilterDateView>(
        "showApplyLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateView) = view.showApplyLoading()
    }

    inner class ShowLoadingCommand : ViewCommand<FilterDateView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateView) = view.showLoading()
    }

    inner class ServiceUpdateSuccessCommand : ViewCommand<FilterDateView>(
        "serviceUpdateSuccess", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateView) = view.serviceUpdateSuccess()
    }

    /**
     * Keeps the message so that a view attaching later is shown the same error text.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<FilterDateView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateView) = view.showError(message)
    }

    /**
     * Holds the list as passed. A later applyData replaces this command in the queue, so only the
     * newest list is replayed.
     */
    inner class ApplyDataCommand(val items: List<OrderDetailDateBaseNetModel.OrderDetailDateModel>
    ) : ViewCommand<FilterDateView>(
        "applyData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateView) = view.applyData(items)
    }
}
