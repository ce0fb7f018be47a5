/*
 * Moxy view contract for the category sheet: one callback that receives the full selection list,
 * kept once in the replay queue by AddToEndSingleStrategy.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategorySelectionItem

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CategoriesButtonSheetView : MvpView {

    fun populateCategories(categories: List<CategorySelectionItem>)

}
