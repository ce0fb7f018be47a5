/*
 * Moxy view-state proxy for FilterDateServiceView. Each call wraps its arguments in a command,
 * records it with beforeApply, forwards the call to every attached view, then calls afterApply.
 * Commands recorded while no view is attached are replayed through their apply method when a view
 * attaches. Each inner command class must therefore mirror one interface method and its strategy.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice

import ru.telbevia.domain.models.data.ServiceQuotasModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class FilterDateServiceViewState : MvpViewState<FilterDateServiceView>(),
    FilterDateServiceView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply runs ahead of the no-view check, so the command is queued even when nothing
        // is attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // Returning here skips afterApply, so the command stays queued for the next view that
            // attaches.
            return
        }

        views.forEach { it.showLoading() }

        // Runs only after the views got the call. For showError's one-execution strategy, this is
        // where the command leaves the queue.
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<FilterDateServiceView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateServiceView?) {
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

    inner class HideLoadingCommand : ViewCommand<FilterDateServiceView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateServiceView?) {
            view?.hideLoading()
        }
    }

    override fun applyData(items: List<ServiceQuotasModel.ServiceQuota>) {
        val command = ApplyDataCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.applyData(items) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the list so the same items can be redelivered on reattach. A newer applyData call
     * replaces this command in the queue.
     */
    inner class ApplyDataCommand(val items: List<ServiceQuotasModel.ServiceQuota>) : ViewCommand<FilterDateServiceView>(
        "applyData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterDateServiceView?) {
            view?.applyData(items)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy to match the override on showError in FilterDateServiceView,
     * unlike the other commands here.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<FilterDateServiceView>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FilterDateServiceView?) {
            view?.showError(message)
        }
    }
}
