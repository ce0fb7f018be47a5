/*
 * Moxy view state for LandingView. Each interface call is wrapped in a command and recorded in a
 * queue according to that command's strategy. The command is then forwarded to every attached view
 * and handed back to the queue, so the strategy can keep or drop it. When a view reattaches, the
 * queue replays what was kept, so the screen state survives the view being recreated while the
 * presenter lives on. Commands carry their arguments, and apply only calls the matching view
 * method.
 */
package ru.telbevia.app.presentation.ui.landing

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.landing.model.LandingModel
import ru.telbevia.landing.model.ProductItem

class `LandingView$$State` : MvpViewState<LandingView>(), LandingView {
    /**
     * Progress, error and content share the tag "show_content" under the tag strategy, so queuing
     * any one of them removes the others; after showProgress then showContent, only showContent is
     * replayed.
     */
    inner class ShowProgressCommand : ViewCommand<LandingView>(
        "show_content",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.showProgress()
        }
    }

    inner class ShowErrorCommand : ViewCommand<LandingView>(
        "show_content",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.showError()
        }
    }

    inner class ShowContentCommand : ViewCommand<LandingView>(
        "show_content",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.showContent()
        }
    }

    /**
     * The single strategy replaces earlier commands of this class, so only the most recent model
     * is replayed, alongside whichever show_content command is queued.
     */
    inner class SetupContentCommand(val model: LandingModel) : ViewCommand<LandingView>(
        "setupContent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.setupContent(model)
        }

    }

    /**
     * One-shot: with a view attached it runs once and is removed after applying; with none
     * attached it waits in the queue and is dropped after its first replay.
     */
    inner class ShowRelatedProductsViewCommand(val product: ProductSmall) :
        ViewCommand<LandingView>(
            "showRelatedProductsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewState: LandingView) {
            viewState.showRelatedProductsView(product)
        }
    }

    /**
     * Same one-shot rule as ShowRelatedProductsViewCommand, so an error message is not shown again
     * when the view is recreated.
     */
    inner class ErrorCommand(val error: String) : ViewCommand<LandingView>(
        "error",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.error(error)
        }
    }

    inner class OpenDeeplinkCommand() : ViewCommand<LandingView>(
        "openDeeplink",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.openDeeplink()
        }
    }

    inner class UpdateQuantityCommand(val products: List<ProductItem>) : ViewCommand<LandingView>(
        "updateQuantity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.updateQuantity(products)
        }
    }

    inner class UpdateBasketCommand(val id: String) : ViewCommand<LandingView>(
        "updateBasket",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.updateBasket(id)
        }
    }

    /**
     * Also one-shot, like the quantity and basket updates, so a recreated view gets none of these
     * incremental changes replayed.
     */
    inner class UpdateFavoritesCommand(val products: List<ProductItem>) : ViewCommand<LandingView>(
        "updateFavorites",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: LandingView) {
            viewState.updateFavorites(products)
        }
    }

    /**
     * Every override follows this order. beforeApply queues the command first, so it is kept even
     * with no view, and hasNotView returns early, leaving it for replay. Otherwise each attached
     * view is called, and afterApply lets the strategy drop one-shot commands.
     */
    override fun openDeeplink() {
        val command = OpenDeeplinkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openDeeplink() }
        viewCommands.afterApply(command)
    }

    override fun setupContent(landingModel: LandingModel) {
        val command = SetupContentCommand(landingModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupContent(landingModel) }
        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContent() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun error(error: String) {
        val command = ErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.error(error) }
        viewCommands.afterApply(command)
    }

    override fun updateFavorites(products: List<ProductItem>) {
        val command = UpdateFavoritesCommand(products)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateFavorites(products) }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        val command = ShowRelatedProductsViewCommand(product)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRelatedProductsView(product) }
        viewCommands.afterApply(command)
    }

    override fun updateQuantity(products: List<ProductItem>) {
        val command = UpdateQuantityCommand(products)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateQuantity(products) }
        viewCommands.afterApply(command)
    }

    override fun updateBasket(id: String) {
        val command = UpdateBasketCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateBasket(id) }
        viewCommands.afterApply(command)
    }
}
