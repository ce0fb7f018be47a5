/*
 * Turns each SearchShopsView call into a Moxy command and forwards it to attached views, so a view
 * that attaches later has the queued state replayed. Each method builds its command, passes it to
 * viewCommands.beforeApply, and returns if no view is attached. Otherwise it calls every attached
 * view and then afterApply. The inner command classes hold the arguments plus a tag and a
 * strategy, and the strategy decides whether a queued command replaces an earlier one of its kind
 * or runs once and is dropped.
 */
package ru.telbevia.app.presentation.mvp.home.shops.searchshops

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.domain.global.models.SearchShop

class `SearchShopsView$$State` : MvpViewState<SearchShopsView>(), SearchShopsView {

    override fun showShopsByAreas(shopAreas: ArrayList<HelpShopNetModel.ShopByCityNetModel>) {
        val command = ShowShopsByAreasCommand(shopAreas)
        // beforeApply runs first so the command is queued under its strategy even when no view is
        // attached, and an attach will replay it.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply, so the command stays
        // queued until a view attaches.
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showShopsByAreas(shopAreas)
        }
        // afterApply lets the strategy tidy the queue after delivery; under
        // OneExecutionStateStrategy it removes the command so it never runs again.
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showNearestShops(shopAreas: ArrayList<SearchShopNetModel>) {
        val command = ShowNearestShopsCommand(shopAreas)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showNearestShops(shopAreas)
        }
        viewCommands.afterApply(command)
    }

    override fun showShopsContainer() {
        val command = ShowShopsContainerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showShopsContainer()
        }
        viewCommands.afterApply(command)
    }

    override fun showFoundShops(shops: ArrayList<SearchShop>) {
        val command = ShowFoundShopsCommand(shops)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showFoundShops(shops)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Showing and hiding progress are separate kinds of command, so both can stay queued.
     * Replaying show and then hide leaves the spinner hidden.
     */
    inner class ShowProgressCommand :
        ViewCommand<SearchShopsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchShopsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<SearchShopsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchShopsView) {
            view.hideProgress()
        }
    }

    /**
     * An error raised while detached is shown on the next attach and then removed, so later
     * attaches do not show it again.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SearchShopsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchShopsView) {
            view.showError(message)
        }
    }

    /**
     * The nearest shop list is also one-shot, unlike showShopsByAreas and showFoundShops, which
     * are replayed with their latest list.
     */
    inner class ShowNearestShopsCommand(val shops: ArrayList<SearchShopNetModel>) :
        ViewCommand<SearchShopsView>("showNearestShops", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchShopsView) {
            view.showNearestShops(shops)
        }
    }

    /**
     * A second search replaces the queued list from the first, so a re-attached view gets only the
     * newest results.
     */
    inner class ShowFoundShopsCommand(val shops: ArrayList<SearchShop>) :
        ViewCommand<SearchShopsView>("showFoundShops", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchShopsView) {
            view.showFoundShops(shops)
        }
    }

    /**
     * The latest area grouping is kept and replayed on every attach until a newer call replaces
     * it.
     */
    inner class ShowShopsByAreasCommand(val shops: ArrayList<HelpShopNetModel.ShopByCityNetModel>) :
        ViewCommand<SearchShopsView>("showShopsByAreas", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchShopsView) {
            view.showShopsByAreas(shops)
        }
    }

    /**
     * Once queued, the reveal is repeated on each attach, since nothing here removes it.
     */
    inner class ShowShopsContainerCommand :
        ViewCommand<SearchShopsView>("showShopsContainer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchShopsView) {
            view.showShopsContainer()
        }
    }

}
