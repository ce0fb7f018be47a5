/*
 * Replays populateMenuItems to every attached CategoryTabView and records the call as a command
 * with AddToEndSingleStrategy. Because only the newest such command is kept, a view that attaches
 * later receives the latest menu list.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CategoryTabView$$State`: MvpViewState<CategoryTabView>(), CategoryTabView {

    override fun populateMenuItems(menuItems: List<Any>) {
        val command = PopulateMenuItemsCommand(menuItems)
        viewCommands.beforeApply(command)
        // The command is queued before this check, so when no view is attached it is kept for
        // replay on attach rather than lost.
        if (hasNotView()) return
        for (view in views) {
            view.populateMenuItems(menuItems)
        }
        viewCommands.afterApply(command)
    }

    inner class PopulateMenuItemsCommand(val menuItems: List<Any>) : ViewCommand<CategoryTabView>("populateMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryTabView) {
            view.populateMenuItems(menuItems)
        }
    }
}
