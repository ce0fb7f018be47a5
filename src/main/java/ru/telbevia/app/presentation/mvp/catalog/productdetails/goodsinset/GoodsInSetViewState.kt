/*
 * Moxy view state that stands between the presenter and the real GoodsInSetView views. Each
 * override wraps its call and arguments in a command and passes it to viewCommands.beforeApply,
 * where the command's strategy decides how it is queued. It then forwards the call to every
 * attached view and finally calls afterApply. The inner command classes carry the arguments and
 * repeat the call in apply, so the queue can be replayed to a view that attaches later.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset

import ru.telbevia.app.domain.global.models.GoodsInSetModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Implementing GoodsInSetView lets a presenter call this state exactly as it would call the view.
 */
class GoodsInSetViewState : MvpViewState<GoodsInSetView>(), GoodsInSetView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        // The command is queued before the attached-view check, so a call made while no view is
        // attached is still delivered on the next attach.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, leaving the command as beforeApply queued it.
        if (hasNotView()) return

        views.forEach {
            it.showProgress()
        }

        // afterApply runs only after every attached view has handled the call, giving the strategy
        // the chance to drop a one-shot command so it is not replayed.
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(msg: String) {
        val command = ShowErrorCommand(msg)
        viewCommands.beforeApply(command)

        // An error raised while detached stays queued and is shown once when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.showError(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showGoodsInSet(list: List<GoodsInSetModel>) {
        val command = ShowGoodsInSetCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showGoodsInSet(list)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(product: ProductSmall) {
        val command = ShowSnackCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSnack(product)
        }

        viewCommands.afterApply(command)
    }

    override fun uncheckFilter(pos: Int) {
        val command = UncheckFilterCommand(pos)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.uncheckFilter(pos)
        }

        viewCommands.afterApply(command)
    }

    override fun updateViewAllButton(quantity: Int) {
        val command = UpdateViewAllButtonCommand(quantity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateViewAllButton(quantity)
        }

        viewCommands.afterApply(command)
    }

    override fun onBasketChangeCompleted(articul: String) {
        val command = OnBasketChangeCompletedCommand(articul)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onBasketChangeCompleted(articul)
        }

        viewCommands.afterApply(command)
    }

    override fun updateProducts(products: List<ProductSmall>) {
        val command = UpdateProductsCommand(products)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateProducts(products)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string passed to each ViewCommand is its tag. AddToEndSingleStrategy uses it to replace
     * an older queued command of the same name, so repeated showProgress calls keep one entry.
     */
    inner class ShowProgressCommand :
        ViewCommand<GoodsInSetView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GoodsInSetView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<GoodsInSetView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GoodsInSetView) {
            view.hideProgress()
        }
    }

    /**
     * The strategy class given here is what viewCommands consults, so it must stay in step with
     * the annotation on GoodsInSetView.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<GoodsInSetView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: GoodsInSetView) {
            view.showError(message)
        }
    }

    /**
     * The list is kept by reference, and a replay passes that same list object to the newly
     * attached view.
     */
    inner class ShowGoodsInSetCommand(val goods: List<GoodsInSetModel>) :
        ViewCommand<GoodsInSetView>("showGoodsInSet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GoodsInSetView) {
            view.showGoodsInSet(goods)
        }
    }

    inner class ShowSnackCommand(val product: ProductSmall) :
        ViewCommand<GoodsInSetView>("showSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: GoodsInSetView) {
            view.showSnack(product)
        }
    }

    inner class UncheckFilterCommand(val position: Int) :
        ViewCommand<GoodsInSetView>("uncheckFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: GoodsInSetView) {
            view.uncheckFilter(position)
        }
    }

    inner class UpdateViewAllButtonCommand(val quantity: Int) :
        ViewCommand<GoodsInSetView>(
            "updateViewAllButton",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: GoodsInSetView) {
            view.updateViewAllButton(quantity)
        }
    }

    inner class OnBasketChangeCompletedCommand(val articul: String) :
        ViewCommand<GoodsInSetView>(
            "onBasketChangeCompleted",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: GoodsInSetView) {
            view.onBasketChangeCompleted(articul)
        }
    }

    /**
     * Only the latest product list is kept for replay, so a reattached view receives just the most
     * recent update.
     */
    inner class UpdateProductsCommand(val products: List<ProductSmall>) :
        ViewCommand<GoodsInSetView>(
            "updateProducts",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: GoodsInSetView) {
            view.updateProducts(products)
        }
    }
}
