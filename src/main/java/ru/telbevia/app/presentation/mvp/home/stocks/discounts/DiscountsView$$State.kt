/*
 * Implements DiscountsView for Moxy by turning each view call into a ViewCommand, which is
 * recorded in viewCommands and run on every attached view. Recording happens before the view
 * check, so calls made while no view is attached are kept and replayed when a view attaches. The
 * loading, hide-loading and data commands use AddToEndSingleStrategy, so only the latest command
 * of each tag is kept. The error command uses OneExecutionStateStrategy and is dropped once it has
 * been delivered.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discounts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.data.DiscountsNetModel

class `DiscountsView$$State` : MvpViewState<DiscountsView>(), DiscountsView {

    inner class ShowLoadingCommand : ViewCommand<DiscountsView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DiscountsView) {
            view.showLoading()
        }
    }

    /**
     * beforeApply lets the strategy update the queue. The early return leaves the command queued
     * for a later view, and afterApply runs only after the command has reached the attached views.
     */
    override fun showLoading() {
        ShowLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class HideLoadingCommand : ViewCommand<DiscountsView>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DiscountsView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.hideLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the model so that the same data can be replayed to a view that attaches later.
     */
    inner class ApplyDataCommand(val data: DiscountsNetModel) :
        ViewCommand<DiscountsView>("applyData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DiscountsView) {
            view.applyData(data)
        }

    }

    override fun applyData(data: DiscountsNetModel) {
        ApplyDataCommand(data).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.applyData(data)
            }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<DiscountsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DiscountsView) {
            view.showError(errorMessage)
        }

    }

    override fun showError(error: String) {
        ShowErrorCommand(error).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showError(error)
            }
            viewCommands.afterApply(this)
        }

    }
}
