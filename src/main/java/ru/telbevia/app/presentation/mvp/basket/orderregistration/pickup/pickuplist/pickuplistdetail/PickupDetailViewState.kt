/*
 * Moxy view-state proxy for PickupDetailView. Each call becomes a command queued under its
 * strategy, is forwarded to the attached views, and is then completed in the queue. With no view
 * attached, the command waits in the queue for replay.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.pickuplist.pickuplistdetail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.Pickup

class PickupDetailViewState : MvpViewState<PickupDetailView>(), PickupDetailView {
    /**
     * This uses AddToEndSingleStrategy like the display commands, so the navigation call stays
     * queued and is applied again to each view that attaches later.
     */
    override fun backToBasket() {
        val command = BackToBasketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.backToBasket()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the one-shot error queued, so it reaches the first
        // view that attaches and is then removed.
        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }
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
     * A newly attached view replays showProgress and hideProgress in the order of their last
     * calls, since each command class keeps only one queue entry.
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

    /**
     * Only the latest Pickup is kept. A second call removes the earlier ApplyPickupModelCommand,
     * so a reattached view shows just the newest model.
     */
    override fun applyPickupModel(pickup: Pickup) {
        val command = ApplyPickupModelCommand(pickup)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.applyPickupModel(pickup)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<PickupDetailView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PickupDetailView) {
            view.showError(message)
        }
    }

    inner class ApplyPickupModelCommand(val pickup: Pickup) : ViewCommand<PickupDetailView>("applyPickupModel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupDetailView) {
            view.applyPickupModel(pickup)
        }
    }

    inner class HideProgressCommand : ViewCommand<PickupDetailView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupDetailView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<PickupDetailView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupDetailView) {
            view.showProgress()
        }
    }

    inner class BackToBasketCommand : ViewCommand<PickupDetailView>("backToBasket", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PickupDetailView) {
            view.backToBasket()
        }
    }

}
