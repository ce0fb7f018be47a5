/*
 * Declares the commands the rooms subcategories presenter sends to its screen. By default Moxy
 * keeps only the latest call of each command and replays it to a reattached view.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.CategorySection

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RoomSubcategoriesView : MvpView {

    fun applyCatalog(categories: CategorySection)

    /**
     * An error message is shown once and not replayed when the view is re-created.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(error: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideProgress()
}
