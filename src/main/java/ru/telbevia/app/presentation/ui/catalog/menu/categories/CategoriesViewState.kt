/*
 * Replays CategoriesView calls through Moxy's command queue, so a view that attaches later still
 * gets the state it missed. Each override wraps its arguments in a command and lets the queue's
 * strategy record it. It then forwards the call to every attached view and lets the strategy tidy
 * the queue. The inner command classes keep the arguments and call the same view method again on
 * replay.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.presentation.MenuUiModel

class CategoriesViewState : MvpViewState<CategoriesView>(), CategoriesView {

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        // The command is recorded before the attached-view check, so with no view attached it
        // still waits in the queue for the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(message) }
        // After delivery, a one-execution strategy drops the command so it is not replayed on a
        // later attach.
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach(CategoriesView::hideProgress)
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach(CategoriesView::showProgress)
        viewCommands.afterApply(command)
    }

    override fun populateMenuItems(menuItems: List<MenuUiModel.MenuItem>) {
        val command = PopulateMenuItemsCommand(menuItems)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.populateMenuItems(menuItems) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<CategoriesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showError(message)
        }
    }

    inner class PopulateMenuItemsCommand(val menuItems: List<MenuUiModel.MenuItem>) :
        ViewCommand<CategoriesView>("populateMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.populateMenuItems(menuItems)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<CategoriesView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<CategoriesView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoriesView) {
            view.showProgress()
        }
    }
}
