/*
 * Moxy view-state proxy that the presenter calls in place of the real PickupListView. Each method
 * wraps its arguments in a command, records it in the queue under its strategy, forwards the call
 * to every attached view, and then reports completion to the queue. When no view is attached, the
 * forwarding is skipped and the queued command is replayed once a view attaches.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.pickuplist

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.Pickup

class PickupListViewState : MvpViewState<PickupListView>(), PickupListView {
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        // This must run before the hasNotView check so the command is queued even when no view is
        // attached. With AddToEndSingleStrategy, any earlier command of the same class is removed
        // first.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a pending one-shot error stays queued until a
        // view attaches and shows it.
        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }
        // For the OneExecution error command, this removes it from the queue after delivery.
        // AddToEndSingle commands stay queued for replay.
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so both can sit in the queue. After
     * showProgress, hideProgress, showProgress the queue holds Hide then Show, so a newly attached
     * view ends in the progress state.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showPickupList(pickupList: List<Pickup>) {
        val command = ApplyCommand(pickupList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPickupList(pickupList)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelected(isSelect: Boolean) {
        val command = IsSelectedCommand(isSelect)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setSelected(isSelect)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<PickupListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PickupListView) {
            view.showError(message)
        }
    }

    inner class HideProgressCommand : ViewCommand<PickupListView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupListView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<PickupListView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupListView) {
            view.showProgress()
        }
    }

    /**
     * Its tag differs from the method name, but AddToEndSingleStrategy replaces entries by command
     * class, so each new list supersedes the previous one.
     */
    inner class ApplyCommand(val pickupList: List<Pickup>) : ViewCommand<PickupListView>("apply", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupListView) {
            view.showPickupList(pickupList)
        }
    }

    inner class IsSelectedCommand(val selected: Boolean) : ViewCommand<PickupListView>("isSelected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupListView) {
            view.setSelected(selected)
        }
    }
}
