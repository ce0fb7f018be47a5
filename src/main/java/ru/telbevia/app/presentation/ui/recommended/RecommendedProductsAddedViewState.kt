/*
 * Forwards each view call to every attached view and records it as a Moxy command, so that a view
 * attaching later can be brought up to date. Each method builds its command, hands it to the
 * command queue through beforeApply, applies it to the views and then calls afterApply. Progress
 * and product commands use AddToEndSingleStrategy, so only the latest of each kind is kept.
 * Dismiss and swipeToCart use OneExecutionStateStrategy and run once.
 */
package ru.telbevia.app.presentation.ui.recommended

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel

class RecommendedProductsAddedViewState : MvpViewState<RecommendedProductsAddedView>(),
    RecommendedProductsAddedView {
    /**
     * Command classes carry the tag and strategy that the queue uses; UpdateProductsCommand also
     * holds the list, so a view attached later receives the same products.
     */
    inner class SwipeToCartCommand : ViewCommand<RecommendedProductsAddedView>(
        "swipeToCart",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RecommendedProductsAddedView) {
            view.swipeToCart()
        }
    }

    inner class DismissCommand : ViewCommand<RecommendedProductsAddedView>(
        "dismiss",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RecommendedProductsAddedView) {
            view.dismiss()
        }
    }

    inner class UpdateProductsCommand(val products: List<RecommendedProductModel>) :
        ViewCommand<RecommendedProductsAddedView>(
            "updateProducts",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: RecommendedProductsAddedView) {
            view.updateProducts(products)
        }
    }

    inner class HideProgressCommand : ViewCommand<RecommendedProductsAddedView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: RecommendedProductsAddedView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<RecommendedProductsAddedView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: RecommendedProductsAddedView) {
            view.showProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        // Queuing happens before the no-view check, so a call made while no view is attached is
        // still kept for replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command such as dismiss stays queued
        // until a view attaches and receives it.
        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        // afterApply lets the strategy drop commands that are meant to run once, while the
        // keep-latest commands stay for reattachment.
        viewCommands.afterApply(command)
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

    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismiss()
        }

        viewCommands.afterApply(command)
    }

    override fun swipeToCart() {
        val command = SwipeToCartCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.swipeToCart()
        }

        viewCommands.afterApply(command)
    }

    override fun updateProducts(products: List<RecommendedProductModel>) {
        val command = UpdateProductsCommand(products)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateProducts(products)
        }

        viewCommands.afterApply(command)
    }
}
