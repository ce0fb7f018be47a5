/*
 * Records each presenter call as a command, runs it on every attached view and keeps it according
 * to its strategy. applyCatalog and hideProgress use AddToEndSingleStrategy: a new one replaces
 * any queued command of its kind and stays queued. A reattached view therefore gets the last
 * catalog and a hidden progress again. showError is one-shot and is dropped once some view has run
 * it.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.telbevia.app.domain.global.models.CategorySection

class `RoomSubcategoriesView$$State`: MvpViewState<RoomSubcategoriesView>(), RoomSubcategoriesView {

    override fun applyCatalog(categories: CategorySection) {
        val command = ApplyCatalogCommand(categories)
        viewCommands.beforeApply(command)
        // No view: the command is only queued, and afterApply does not run.
        if (hasNotView()) return
        for (view in views) {
            view.applyCatalog(categories)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the catalog so a replay after reattach draws the last one sent.
     */
    inner class ApplyCatalogCommand(val categories: CategorySection) : ViewCommand<RoomSubcategoriesView>("applyCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoomSubcategoriesView) {
            view.applyCatalog(categories)
        }
    }

    inner class ShowErrorCommand(val error: String) : ViewCommand<RoomSubcategoriesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoomSubcategoriesView) {
            view.showError(error)
        }
    }

    inner class HideProgressCommand : ViewCommand<RoomSubcategoriesView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoomSubcategoriesView) {
            view.hideProgress()
        }
    }
}
