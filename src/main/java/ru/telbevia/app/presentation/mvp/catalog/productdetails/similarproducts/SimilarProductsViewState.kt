/*
 * Turns every SimilarProductsView call into a tagged Moxy command, records it and passes it on to
 * the attached views. send is the only path: it builds the command, records it, runs the call on
 * each view and then lets the strategy drop the command if it is done. The overrides differ only
 * in tag, strategy and the call they wrap.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Forwards each call to the attached views and records it in viewCommands with the strategy
 * SimilarProductsView declares, so a view attaching later receives the kept commands.
 */
class SimilarProductsViewState : MvpViewState<SimilarProductsView>(), SimilarProductsView {

    /**
     * Replays the captured call when Moxy restores the queue for a newly attached view. The tag is
     * the method name, and the tag strategy uses it to find earlier copies.
     */
    inner class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val action: (SimilarProductsView) -> Unit
    ) : ViewCommand<SimilarProductsView>(tag, strategy) {
        override fun apply(view: SimilarProductsView) = action(view)
    }

    private fun send(tag: String, strategy: Class<out StateStrategy>, action: (SimilarProductsView) -> Unit) {
        // Moxy's AddToEndSingleStrategy removes earlier commands of the same class. Every command
        // here is a Command, so one call would wipe all the others. The tag strategy keeps one
        // command per tag and moves the newest to the end.
        val command = Command(
            tag,
            if (strategy == AddToEndSingleStrategy::class.java) AddToEndSingleTagStrategy::class.java else strategy,
            action
        )
        // The command is recorded before anything else, so a call made while no view is attached
        // is replayed on the next attach.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays recorded and afterApply is skipped.
        if (hasNotView()) return

        for (view in views) {
            action(view)
        }

        // afterApply lets the strategy remove a command that needs no replay, such as a
        // one-execution one, once the views have received it.
        viewCommands.afterApply(command)
    }

    /**
     * A view attaching later does not see this again once it has been delivered. A call made with
     * no view attached waits for the next attach.
     */
    override fun showRelatedProductsView(product: ProductSmall) =
        send("showRelatedProductsView", OneExecutionStateStrategy::class.java) { it.showRelatedProductsView(product) }

    /**
     * For example, showProgress, hideProgress, then showProgress leave the queue holding
     * hideProgress and then showProgress, so a reattached view ends with progress shown.
     */
    override fun showPageNumber(totalCount: Int) =
        send("showPageNumber", AddToEndSingleStrategy::class.java) { it.showPageNumber(totalCount) }

    override fun showEmptyText() =
        send("showEmptyText", AddToEndSingleStrategy::class.java) { it.showEmptyText() }

    override fun hideEmptyText() =
        send("hideEmptyText", AddToEndSingleStrategy::class.java) { it.hideEmptyText() }

    override fun onBasketChangeCompleted(articul: String, position: Int) =
        send("onBasketChangeCompleted", AddToEndSingleStrategy::class.java) { it.onBasketChangeCompleted(articul, position) }

    override fun hideProgress() =
        send("hideProgress", AddToEndSingleStrategy::class.java) { it.hideProgress() }

    override fun showProgress() =
        send("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress() }

    override fun error(text: String) =
        send("error", AddToEndSingleStrategy::class.java) { it.error(text) }

    override fun applyProducts(products: List<ProductSmall>, update: Boolean) =
        send("applyProducts", AddToEndSingleStrategy::class.java) { it.applyProducts(products, update) }

    override fun updateFavorites(position: Int) =
        send("updateFavorites", AddToEndSingleStrategy::class.java) { it.updateFavorites(position) }
}
