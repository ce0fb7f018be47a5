/*
 * Declares the categories menu screen contract: error and show-progress calls run once, while
 * hide-progress and the item list stay queued, and only the latest of each is kept for replay.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.presentation.MenuUiModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface CategoriesView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress()

    fun populateMenuItems(menuItems: List<MenuUiModel.MenuItem>)

}
