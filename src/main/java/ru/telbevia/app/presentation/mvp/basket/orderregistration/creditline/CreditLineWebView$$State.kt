/*
 * Queues CreditLineWebView calls as Moxy commands and forwards them to the attached views. Each
 * method goes through the same steps: beforeApply, forward when views exist, then afterApply. All
 * three commands use AddToEndSingleStrategy, so only the newest command of each class stays
 * queued.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CreditLineWebView$$State` : MvpViewState<CreditLineWebView>(), CreditLineWebView {

    /**
     * The error here is kept under AddToEndSingleStrategy, so the latest message is shown again
     * each time a view attaches, until another showError replaces it.
     */
    inner class ShowErrorCommand(val message: String) :
            ViewCommand<CreditLineWebView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreditLineWebView) {
            view.showError(message)
        }
    }
    override fun showError(msg: String) {
        val command = ShowErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(msg) }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
            ViewCommand<CreditLineWebView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreditLineWebView) {
            view.hideProgress()
        }
    }
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
            ViewCommand<CreditLineWebView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreditLineWebView) {
            view.showProgress()
        }
    }
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }
}
