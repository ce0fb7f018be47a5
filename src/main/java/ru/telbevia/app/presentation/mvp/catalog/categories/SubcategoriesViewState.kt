/*
 * Sits between a presenter and any attached SubcategoriesView. Each call wraps its arguments in a
 * command, records that command in the queue and forwards the call to every attached view, and the
 * strategy then settles the queue. With no view attached, the call stops after recording, so the
 * queued command is replayed when a view attaches. Catalog and progress commands keep only their
 * newest instance.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.telbevia.app.domain.global.models.CategorySection

class `SubcategoriesView$$State` : MvpViewState<SubcategoriesView>(), SubcategoriesView {

    override fun applyCatalog(categories: CategorySection?) {
        val command = ApplyCatalogCommand(categories)
        // Recording comes before the view check, so a call made while no view is attached is kept
        // rather than lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.applyCatalog(categories)
        }
        viewCommands.afterApply(command)
    }

    inner class ApplyCatalogCommand(val categories: CategorySection?) :
        ViewCommand<SubcategoriesView>("applyCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubcategoriesView) {
            view.applyCatalog(categories)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        // This step removes the one-shot error command from the queue, so a reattached view does
        // not show the same error again.
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SubcategoriesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubcategoriesView) {
            view.showError(message)
        }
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

    inner class HideProgressCommand :
        ViewCommand<SubcategoriesView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubcategoriesView) {
            view.hideProgress()
        }
    }
}
