/*
 * Queues and forwards GoodsInStoresView calls. Each method registers a command and stops there if
 * no view is attached. Otherwise it calls every attached view and then afterApply. Both commands
 * replace any older queued command with the same tag, so a reattached view gets the latest
 * progress flag and shop list.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.domain.models.domain.Shop

class GoodsInStoresViewState: MvpViewState<GoodsInStoresView>(), GoodsInStoresView {
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<GoodsInStoresView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GoodsInStoresView) {
            view.showProgress(show)
        }
    }

    override fun showProgress(show: Boolean) {
        val viewCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(show)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Its tag differs from "showProgress", so the queued shop list and the progress flag are kept
     * side by side.
     */
    inner class ApplyCommand(val shops: List<Shop>) : ViewCommand<GoodsInStoresView>(
        "apply", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: GoodsInStoresView) {
            view.showShops(shops)
        }
    }

    override fun showShops(shops: List<Shop>) {
        val viewCommand = ApplyCommand(shops)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showShops(shops)
        }

        viewCommands.afterApply(viewCommand)
    }
}
