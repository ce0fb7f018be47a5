/*
 * Buffers and forwards every SearchProductsView call, so a view that attaches later still receives
 * the state the presenter set. Each override wraps its arguments in an inner command and passes it
 * to the command queue's beforeApply, which applies that command's strategy. It then calls the
 * same method on every attached view and ends with afterApply. The inner command classes keep the
 * arguments and repeat the call through apply when the queue replays to a newly attached view. The
 * strategy class named in each command decides whether the command stays queued after it runs.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.presentation.ui.home.searchproducts.RecoProductPayload
import ru.telbevia.domain.models.domain.ProductSmall

// Moxy view state: records each view command and replays it on attached views.
class `SearchProductsView$$State` : MvpViewState<SearchProductsView>(), SearchProductsView {

    /**
     * Every override below follows this pattern. beforeApply runs even when no view is attached,
     * so the queue still records the command for replay on the next attach.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, so the command stays queued
        // as beforeApply left it; a one-execution command then runs once on the next attach.
        if (hasNotView()) return
        views.forEach { view -> view.showProgress() }
        // afterApply runs only after every attached view got the call. One-execution commands are
        // dropped from the queue here, while add-to-end-single ones stay.
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * An error message reaches the view once and is not replayed after a later re-attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest product list stays queued, because an earlier ApplyProductsCommand of the
     * same class is removed when this one is applied.
     */
    override fun applyProducts(products: List<*>) {
        val command = ApplyProductsCommand(products)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.applyProducts(products) }
        viewCommands.afterApply(command)
    }

    override fun clearSearchString() {
        val command = ClearSearchStringCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.clearSearchString() }
        viewCommands.afterApply(command)
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        val command = ShowRelatedProductsViewCommand(product)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showRelatedProductsView(product) }
        viewCommands.afterApply(command)
    }

    override fun showOnBasketAddedSnack(product: ProductSmall) {
        val command = ShowOnBasketAddedSnackCommand(product)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showOnBasketAddedSnack(product) }
        viewCommands.afterApply(command)
    }

    override fun applySearchData(resultList: List<*>) {
        val command = ApplySearchDataCommand(resultList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.applySearchData(resultList) }
        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single matches by command class, not by arguments. A later call for another block
     * or item therefore replaces this one, and only the latest flag and position pair is replayed.
     */
    override fun showRecProductBasketProgress(show: Boolean, blockPosition: Int, itemPosition: Int) {
        val command = ShowRecProductBasketProgressCommand(show, blockPosition, itemPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showRecProductBasketProgress(show, blockPosition, itemPosition) }
        viewCommands.afterApply(command)
    }

    override fun notifyRecommendedBlocksChanged(payload: RecoProductPayload) {
        val command = NotifyRecommendedBlocksChangedCommand(payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.notifyRecommendedBlocksChanged(payload) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag is the method name. With AddToEndSingleStrategy the queue keeps at most one
     * ShowProgressCommand, moved to the end on each call.
     */
    inner class ShowProgressCommand : ViewCommand<SearchProductsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showProgress()
        }
    }

    /**
     * This command has a separate class from ShowProgressCommand, so both can sit in the queue.
     * For example, show, hide, show leaves the queue as hide then show, and replay ends with
     * progress shown.
     */
    inner class HideProgressCommand : ViewCommand<SearchProductsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.hideProgress()
        }
    }

    /**
     * OneExecutionStateStrategy queues the command, runs it on the attached views or on the next
     * attach, then removes it.
     */
    inner class ShowErrorCommand constructor(val message: String) : ViewCommand<SearchProductsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showError(message)
        }
    }

    inner class ApplyProductsCommand constructor(val products: List<*>) : ViewCommand<SearchProductsView>("applyProducts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.applyProducts(products)
        }
    }

    inner class ClearSearchStringCommand : ViewCommand<SearchProductsView>("clearSearchString", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.clearSearchString()
        }
    }

    inner class ShowRelatedProductsViewCommand constructor(val product: ProductSmall) : ViewCommand<SearchProductsView>("showRelatedProductsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showRelatedProductsView(product)
        }
    }

    inner class ShowOnBasketAddedSnackCommand constructor(val product: ProductSmall) : ViewCommand<SearchProductsView>("showOnBasketAddedSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showOnBasketAddedSnack(product)
        }
    }

    inner class ApplySearchDataCommand constructor(val resultList: List<*>) : ViewCommand<SearchProductsView>("applySearchData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.applySearchData(resultList)
        }
    }

    inner class ShowRecProductBasketProgressCommand constructor(
        val show: Boolean,
        val blockPosition: Int,
        val itemPosition: Int
    ) : ViewCommand<SearchProductsView>("showRecProductBasketProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showRecProductBasketProgress(show, blockPosition, itemPosition)
        }
    }

    /**
     * Only the most recent payload is kept for replay, whichever blocks it describes.
     */
    inner class NotifyRecommendedBlocksChangedCommand constructor(
        val payload: RecoProductPayload
    ) : ViewCommand<SearchProductsView>("notifyRecommendedBlocksChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.notifyRecommendedBlocksChanged(payload)
        }
    }
}
