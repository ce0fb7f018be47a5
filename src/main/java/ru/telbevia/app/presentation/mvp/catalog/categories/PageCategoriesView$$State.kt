/*
 * Queues and forwards PageCategoriesView calls so that a presenter can talk to the screen whether
 * or not a view is attached. Each override wraps its arguments in a command and lets the command's
 * strategy update the stored queue through beforeApply. It then forwards the call to every
 * attached view and runs afterApply. When no view is attached, the method returns after
 * beforeApply and the queued command is replayed when a view attaches. The inner command classes
 * carry the arguments, a tag and a strategy, and their apply methods are what a replay invokes.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.CategorySection
import ru.telbevia.domain.models.domain.CatalogCategories

class `PageCategoriesView$$State` : MvpViewState<PageCategoriesView>(), PageCategoriesView {
    override fun applyCatalog(categories: CategorySection) {
        val command = ApplyCatalogCommand(categories)
        // AddToEndSingleStrategy drops any queued command tagged applyCatalog and appends this
        // one, so a view that attaches later gets only the latest catalog.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so the command stays in the queue and is applied
        // when a view attaches.
        if (hasNotView()) return
        
        for (view in views) {
            view.applyCatalog(categories)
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

    override fun networkError(error: String) {
        val command = NetworkErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        
        for (view in views) {
            view.networkError(error)
        }
        
        viewCommands.afterApply(command)
    }

    override fun openAdvertisingBottomSheet(block: Block) {
        val command = OpenAdvertisingBottomSheetCommand(block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        
        for (view in views) {
            view.openAdvertisingBottomSheet(block)
        }
        
        viewCommands.afterApply(command)
    }

    override fun getCatalogCategory(callback: (CatalogCategories) -> Unit) {
        // This command uses OneExecutionStateStrategy: it is queued by beforeApply, and afterApply
        // removes it once it has been delivered, so later views are not handed the same callback
        // again.
        val command = GetCatalogCategoryCommand(callback)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        
        for (view in views) {
            view.getCatalogCategory(callback)
        }
        
        viewCommands.afterApply(command)
    }

    inner class OpenAdvertisingBottomSheetCommand internal constructor(
        @JvmField val block: Block
    ) : ViewCommand<PageCategoriesView>("openAdvertisingBottomSheet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageCategoriesView) {
            view.openAdvertisingBottomSheet(block)
        }
    }

    inner class NetworkErrorCommand internal constructor(
        @JvmField val error: String
    ) : ViewCommand<PageCategoriesView>("networkError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageCategoriesView) {
            view.networkError(error)
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<PageCategoriesView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageCategoriesView) {
            view.hideProgress()
        }
    }

    inner class ApplyCatalogCommand internal constructor(
        @JvmField val categories: CategorySection
    ) : ViewCommand<PageCategoriesView>("applyCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageCategoriesView) {
            view.applyCatalog(categories)
        }
    }

    inner class GetCatalogCategoryCommand internal constructor(
        @JvmField val callback: (CatalogCategories) -> Unit
    ) : ViewCommand<PageCategoriesView>("getCatalogCategory", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageCategoriesView) {
            view.getCatalogCategory(callback)
        }
    }

}
