/*
 * Queues presenter commands and forwards them to the attached subcategory views. Each view method
 * wraps its arguments in a command and lets the command queue apply that command's strategy. It
 * then calls the same method on every attached view and tells the queue that delivery is done.
 * With no view attached it stops after queuing, so a view attached later gets the commands through
 * their apply methods.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory

import moxy.viewstate.MvpViewState
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class SubcategoryViewState : MvpViewState<SubcategoryView>(), SubcategoryView {

    override fun populateMenuItems(menuItems: List<Diffable<*>>) {
        val command = PopulateMenuItemsCommand(menuItems)
        // beforeApply runs first so that the command is recorded even when no view is attached
        // yet.
        viewCommands.beforeApply(command)

        // Returning here skips delivery only; the command stays queued for the next view that
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.populateMenuItems(menuItems)
        }

        // afterApply comes only after all attached views have been called, which lets a
        // one-execution command leave the queue.
        viewCommands.afterApply(command)
    }

    //@formatter:off
    inner class PopulateMenuItemsCommand(val menuItems: List<Diffable<*>>) : ViewCommand<SubcategoryView>("populateMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubcategoryView) {
            view.populateMenuItems(menuItems)
        }
    }
    //@formatter:on

    override fun openDeeplink() {
        // This command uses OneExecutionStateStrategy, so a view attached after delivery does not
        // open the deeplink again.
        val command = OpenDeeplinkCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openDeeplink()
        }

        viewCommands.afterApply(command)
    }

    //@formatter:off
    inner class OpenDeeplinkCommand : ViewCommand<SubcategoryView>("openDeeplink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubcategoryView) {
            view.openDeeplink()
        }
    }
    //@formatter:on

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    //@formatter:off
    inner class ShowProgressCommand : ViewCommand<SubcategoryView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubcategoryView) {
            view.showProgress()
        }
    }
    //@formatter:on

    override fun hideProgress() {
        // Show and hide have different names, so both stay queued; a view that reattaches replays
        // them in order and ends with progress hidden.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    //@formatter:off
    inner class HideProgressCommand : ViewCommand<SubcategoryView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubcategoryView) {
            view.hideProgress()
        }
    }
    //@formatter:on
}
