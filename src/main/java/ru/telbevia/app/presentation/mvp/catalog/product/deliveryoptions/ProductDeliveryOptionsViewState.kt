/*
 * Relays ProductDeliveryOptionsView calls to attached views and records each call as a command so
 * that views attached later catch up. Every command here uses the add-to-end-single strategy: a
 * new call replaces the earlier command with the same name and moves to the end of the queue.
 * Calls made with no view attached are only recorded, and they reach the view when it attaches.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

class `ProductDeliveryOptionsView$$State` : MvpViewState<ProductDeliveryOptionsView>(), ProductDeliveryOptionsView {
    override fun hideProgress() {
        val command = HideProgressCommand()
        // Show and hide progress are distinct commands. After a load's show and then hide, the
        // queue holds [show, hide], and a reattached view ends with progress hidden.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<ProductDeliveryOptionsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDeliveryOptionsView) {
            view.hideProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<ProductDeliveryOptionsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDeliveryOptionsView) {
            view.showProgress()
        }
    }

    override fun apply(deliveryOptions: List<*>, services: List<*>, data: DeliveryOptionsNetModel) {
        val command = ApplyCommand(deliveryOptions, services, data)
        // The mapped lists and the raw response travel in one command, so a replay restores all
        // three from the same load.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.apply(deliveryOptions, services, data)
        }

        viewCommands.afterApply(command)
    }

    inner class ApplyCommand(val deliveryOptions: List<*>, val services: List<*>, val data: DeliveryOptionsNetModel) : ViewCommand<ProductDeliveryOptionsView>("apply", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDeliveryOptionsView) {
            view.apply(deliveryOptions, services, data)
        }
    }

    override fun error(message: String) {
        val command = ErrorCommand(message)
        // This error is not a one-shot event. It stays queued and is shown again on each reattach
        // until another error call replaces it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.error(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ErrorCommand(val message: String) : ViewCommand<ProductDeliveryOptionsView>("error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDeliveryOptionsView) {
            view.error(message)
        }
    }
}
