/*
 * Declares the calls a categories presenter can make on its screen, and the state strategy each
 * call is queued under.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.CategorySection
import ru.telbevia.domain.models.domain.CatalogCategories

/**
 * Methods without their own annotation inherit AddToEndSingleStrategy, which keeps only the newest
 * call of each method for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PageCategoriesView : MvpView {
    fun applyCatalog(mCategories: CategorySection)
    fun hideProgress()
    fun networkError(error: String)
    fun openAdvertisingBottomSheet(block: Block)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getCatalogCategory(block: (CatalogCategories) -> Unit)
}
