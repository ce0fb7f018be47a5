/*
 * Forwards populateCategories to attached views and records it as a command, so views that attach
 * later still get the latest list.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategorySelectionItem

class `CategoriesButtonSheetView$$State` : MvpViewState<CategoriesButtonSheetView>(), CategoriesButtonSheetView {

    /**
     * AddToEndSingleStrategy drops any earlier queued populate command, so only the newest list is
     * replayed.
     */
    inner class PopulateCategoriesCommand(val categories: List<CategorySelectionItem>) :
        ViewCommand<CategoriesButtonSheetView>("populateCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesButtonSheetView) {
            view.populateCategories(categories)
        }
    }

    override fun populateCategories(categories: List<CategorySelectionItem>) {
        val command = PopulateCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        // With no view attached, the call stops here and skips afterApply; the queued command is
        // replayed when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.populateCategories(categories)
        }

        viewCommands.afterApply(command)
    }
}
