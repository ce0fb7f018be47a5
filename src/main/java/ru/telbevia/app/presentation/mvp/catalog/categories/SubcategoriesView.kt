/*
 * Screen contract for the subcategory list: the catalog and progress calls keep their latest state
 * so that views attached later receive it.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.domain.global.models.CategorySection

@StateStrategyType(AddToEndSingleStrategy::class)
interface SubcategoriesView : MvpView {
    fun applyCatalog(categories: CategorySection?)
    /**
     * An error is shown once and is never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
    fun hideProgress()
}
