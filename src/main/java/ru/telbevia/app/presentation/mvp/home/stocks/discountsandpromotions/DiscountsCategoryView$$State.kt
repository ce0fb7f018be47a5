/*
 * Records each call on the discounts view as a command and forwards it to every attached view.
 * Each override builds a command and passes it to viewCommands.beforeApply, where its strategy
 * stores or drops it. If no view is attached the method returns early; otherwise it calls the same
 * method on each view and then calls afterApply. The inner command classes hold the arguments and
 * replay the call through apply when a view attaches later. Loading and result commands keep only
 * their latest instance, while error, deeplink and advertising commands are delivered once.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.data.StockModel

open class `DiscountsCategoryView$$State` : MvpViewState<DiscountsCategoryView>(),
    DiscountsCategoryView {


    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped. A one-execution command therefore stays
        // queued and runs on the next attach, and is removed after that.
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun openDeeplink() {
        val command = OpenDeeplinkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.openDeeplink()
        }
        viewCommands.afterApply(command)
    }

    override fun openAdvertisingBottomSheet(erid: String?) {
        val command = OpenAdvertisingBottomSheetCommand(erid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.openAdvertisingBottomSheet(erid)
        }
        viewCommands.afterApply(command)
    }

    override fun applyResult(model: StockModel) {
        val command = ApplyResultCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.applyResult(model)
        }
        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy drops any earlier applyResult and appends this one, so a reattaching
     * view receives only the newest StockModel.
     */
    inner class ApplyResultCommand(val model: StockModel) :
        ViewCommand<DiscountsCategoryView>(
            "applyResult",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: DiscountsCategoryView) {
            mvpView.applyResult(model)
        }
    }

    /**
     * A reattaching view replays whichever of showLoading and hideLoading came last, last. For
     * example, the calls show, hide, show leave the queue as hide then show, so the view ends up
     * loading.
     */
    inner class ShowLoadingCommand :
        ViewCommand<DiscountsCategoryView>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: DiscountsCategoryView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<DiscountsCategoryView>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: DiscountsCategoryView) {
            mvpView.hideLoading()
        }
    }

    /**
     * The error is shown once and then dropped in afterApply, so it is not repeated when a view
     * reattaches.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<DiscountsCategoryView>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DiscountsCategoryView) {
            mvpView.showError(message)
        }
    }

    /**
     * Like the advertising sheet, this is delivered once and not replayed when a view
     * reattaches.
     */
    inner class OpenDeeplinkCommand :
        ViewCommand<DiscountsCategoryView>(
            "openDeeplink",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DiscountsCategoryView) {
            mvpView.openDeeplink()
        }
    }

    /**
     * erid may be null and is passed to the view unchanged.
     */
    inner class OpenAdvertisingBottomSheetCommand(val erid:String?) :
        ViewCommand<DiscountsCategoryView>(
            "openAdvertisingBottomSheet",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DiscountsCategoryView) {
            mvpView.openAdvertisingBottomSheet(erid)
        }
    }
}
