/*
 * Records and forwards PvzDetailView calls for Moxy. Each method wraps its arguments in a command
 * and hands it to viewCommands.beforeApply, where AddToEndSingleStrategy puts it at the end of the
 * queue in place of an earlier command of the same kind. If no view is attached, the method stops
 * there and the command waits for replay; otherwise it calls every attached view and then
 * afterApply. The inner command classes repeat the same view call when they are replayed.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse

class `PvzDetailView$$State` : MvpViewState<PvzDetailView>(), PvzDetailView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        // Returning here still leaves the command queued, so a view attached later gets the latest
        // progress, error, detail or back call.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<PvzDetailView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzDetailView) {
            view.showProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<PvzDetailView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzDetailView) {
            view.hideProgress()
        }
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(errorMessage) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message so that a replay shows the same text.
     */
    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<PvzDetailView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzDetailView) {
            view.showError(errorMessage)
        }
    }

    override fun showPointDetail(pvz: PointDetailResponse.Data) {
        val command = ApplyCommand(pvz)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPointDetail(pvz) }
        viewCommands.afterApply(command)
    }

    /**
     * Named ApplyCommand with the tag "apply", yet it replays showPointDetail with the stored
     * point.
     */
    inner class ApplyCommand(val pvz: PointDetailResponse.Data) :
        ViewCommand<PvzDetailView>("apply", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzDetailView) {
            view.showPointDetail(pvz)
        }
    }

    override fun backToBasket() {
        val command = BackToBasketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // The command stays queued after delivery, so a view that attaches again also receives
        // backToBasket.
        views.forEach { it.backToBasket() }
        viewCommands.afterApply(command)
    }

    inner class BackToBasketCommand :
        ViewCommand<PvzDetailView>("backToBasket", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzDetailView) {
            view.backToBasket()
        }
    }

}
