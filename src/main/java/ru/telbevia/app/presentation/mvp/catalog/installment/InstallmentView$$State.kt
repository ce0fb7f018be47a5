/*
 * Records and forwards InstallmentView calls according to each command's strategy. The loading
 * calls use AddToEndSingleStrategy, so the last showLoading and the last hideLoading stay queued
 * in call order. A view that attaches later is therefore replayed into the latest loading state.
 * The error and success calls use SkipStrategy. They are never queued, reach only the views
 * attached at the moment of the call, and are dropped when there is none.
 */
package ru.telbevia.app.presentation.mvp.catalog.installment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `InstallmentView$$State` : MvpViewState<InstallmentView>(), InstallmentView {
    override fun showErrorResource(messageRes: Int) {
        // Despite its name, ShowError1Command carries the resource id passed to showErrorResource,
        // and it shares the tag showError with ShowErrorCommand.
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)

        // SkipStrategy stored nothing in beforeApply, so returning here loses the message.
        if (hasNotView()) return
        
        for (view in views) {
            view.showErrorResource(messageRes)
        }
        
        viewCommands.afterApply(command)
    }

    override fun onSuccessAddToBasket() {
        val command = OnSuccessAddToBasketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        
        for (view in views) {
            view.onSuccessAddToBasket()
        }
        
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        
        for (view in views) {
            view.showError(message)
        }
        
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        // The tag hideLoading differs from showLoading, so each command replaces only its own
        // earlier entry. Whichever one is called last ends up last in the queue and wins on
        // replay.
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        
        for (view in views) {
            view.hideLoading()
        }
        
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        // For example, calling showLoading and then hideLoading leaves [showLoading, hideLoading]
        // in the queue, so a replay ends with loading hidden.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        
        for (view in views) {
            view.showLoading()
        }
        
        viewCommands.afterApply(command)
    }

    inner class OnSuccessAddToBasketCommand internal constructor() :
        ViewCommand<InstallmentView>("onSuccessAddToBasket", SkipStrategy::class.java) {
        override fun apply(view: InstallmentView) {
            view.onSuccessAddToBasket()
        }
    }

    inner class ShowError1Command internal constructor(
        @JvmField val messageRes: Int
    ) : ViewCommand<InstallmentView>("showError", SkipStrategy::class.java) {
        override fun apply(view: InstallmentView) {
            view.showErrorResource(messageRes)
        }
    }

    inner class ShowErrorCommand internal constructor(
        @JvmField val message: String
    ) : ViewCommand<InstallmentView>("showError", SkipStrategy::class.java) {
        override fun apply(view: InstallmentView) {
            view.showError(message)
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<InstallmentView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InstallmentView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<InstallmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InstallmentView) {
            view.showLoading()
        }
    }

}
