/*
 * Relays presenter calls to any attached SuitableDialogView screens and holds them in a queue for
 * views that attach later. Each method wraps its arguments in a command, hands it to the queue's
 * strategy, and, if views are attached, calls the same method on each before letting the strategy
 * act again. Every command here uses the one-execution strategy, so it stays queued only until a
 * view has received it. With no view attached, calls pile up in order and each is replayed once on
 * attach.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog

import ru.telbevia.domain.models.domain.ProductSmall
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SuitableDialogView$$State` : MvpViewState<SuitableDialogView>(), SuitableDialogView {

    override fun changeButtonTextAsContinue(textId: Int) {
        val command = ChangeButtonTextAsContinueCommand(textId)
        // Queued first, so the command is kept even when the check below finds no view.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.changeButtonTextAsContinue(textId) }
        // Under the one-execution strategy this removes the delivered command. It is skipped when
        // no view was attached, which keeps the command for replay.
        viewCommands.afterApply(command)
    }

    inner class ChangeButtonTextAsContinueCommand(
        val textId: Int
    ) : ViewCommand<SuitableDialogView>("changeButtonTextAsContinue", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuitableDialogView) { view.changeButtonTextAsContinue(textId) }
    }

    override fun changeButtonTextAsBuyWithout(text: String) {
        val command = ChangeButtonTextAsBuyWithoutCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.changeButtonTextAsBuyWithout(text) }
        viewCommands.afterApply(command)
    }

    inner class ChangeButtonTextAsBuyWithoutCommand(
        val text: String
    ) : ViewCommand<SuitableDialogView>("changeButtonTextAsBuyWithout", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuitableDialogView) { view.changeButtonTextAsBuyWithout(text) }
    }

    override fun updateProducts(products: List<ProductSmall>) {
        val command = UpdateProductsCommand(products)
        // Each call gets its own queue entry. Two calls while detached, say with 3 products and
        // then with 5, are replayed in that order, and the view ends up with the 5.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.updateProducts(products) }
        viewCommands.afterApply(command)
    }
    inner class UpdateProductsCommand(
        val products: List<ProductSmall>
    ) : ViewCommand<SuitableDialogView>("updateProducts", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuitableDialogView) { view.updateProducts(products) }
    }

    override fun showContent(title: String, subTitle: String, products: List<ProductSmall>) {
        val command = ShowContentCommand(title, subTitle, products)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The title, subtitle and products travel together in one command, so a replay passes the
        // same three values that the call carried.
        for (view in views) { view.showContent(title, subTitle, products) }
        viewCommands.afterApply(command)
    }
    inner class ShowContentCommand(
        val title: String, val subTitle: String, val products: List<ProductSmall>
    ) : ViewCommand<SuitableDialogView>("showContent", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuitableDialogView) { view.showContent(title, subTitle, products) }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.showError(message) }
        viewCommands.afterApply(command)
    }
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<SuitableDialogView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuitableDialogView) { view.showError(message) }
    }

    /**
     * The articul given here is what each view receives, either now or when the command is
     * replayed on attach.
     */
    override fun onBasketChangeCompleted(articul: String) {
        val command = OnBasketChangeCompletedCommand(articul)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.onBasketChangeCompleted(articul) }
        viewCommands.afterApply(command)
    }
    inner class OnBasketChangeCompletedCommand(
        val articul: String
    ) : ViewCommand<SuitableDialogView>("onBasketChangeCompleted", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuitableDialogView) { view.onBasketChangeCompleted(articul) }
    }

    /**
     * Like updateProducts, calls made while detached are all kept and replayed in order, not
     * merged into one.
     */
    override fun updateFavorites(products: List<ProductSmall>) {
        val command = UpdateFavoritesCommand(products)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.updateFavorites(products) }
        viewCommands.afterApply(command)
    }
    inner class UpdateFavoritesCommand(
        val products: List<ProductSmall>
    ) : ViewCommand<SuitableDialogView>("updateFavorites", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SuitableDialogView) { view.updateFavorites(products) }
    }
}
