/*
 * Relays PickupMapView calls to every attached view and records them as commands that Moxy replays
 * to views attached later. Each call wraps its arguments in a command and lets the command queue
 * apply that command's strategy before any view is touched. It returns early when no view is
 * attached. Otherwise it calls each view directly and then lets the queue run the strategy's
 * after-apply step.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup

import ru.telbevia.domain.models.domain.Pickup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PickupMapView$$State` : MvpViewState<PickupMapView>(), PickupMapView {

    /**
     * Uses OneExecutionStateStrategy instead of the interface default. The error stays queued only
     * until it has been delivered once, then leaves the queue, so views attached later do not see
     * it again.
     */
    inner class ShowErrorCommand(val error: String) : ViewCommand<PickupMapView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PickupMapView) {
            view.showError(error)
        }
    }
    
    inner class HideProgressCommand : ViewCommand<PickupMapView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupMapView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<PickupMapView>("showProgress",AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupMapView) {
            view.showProgress()
        }
    }

    inner class IsSelectedCommand(val selected: Boolean) : ViewCommand<PickupMapView>("isSelected",AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupMapView) {
            view.isSelected(selected)
        }
    }

    /**
     * A newer apply call replaces this command in the queue, so a view that attaches late gets
     * only the latest pickup list, which may be null.
     */
    inner class ApplyCommand(val pickup: MutableList<Pickup>?) : ViewCommand<PickupMapView>("apply", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupMapView) {
            view.apply(pickup)
        }
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command stays queued, to be
        // replayed when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun isSelected(isSelect: Boolean) {
        val command = IsSelectedCommand(isSelect)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.isSelected(isSelect)
        }

        viewCommands.afterApply(command)
    }

    override fun apply(pickup: MutableList<Pickup>?) {
        val command = ApplyCommand(pickup)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.apply(pickup)
        }

        viewCommands.afterApply(command)
    }
}
