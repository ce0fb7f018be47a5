/*
 * Declares the screen contract a presenter drives to render a product list: titles, counts, paged
 * products, basket and favorites updates, fast-filter sheets and snackbars. Calls reach the view
 * through ProductsViewState, which queues each one so it can be replayed when a view attaches.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import androidx.paging.PagingData
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.ui.catalog.products.header.ProductsHeader
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * ProductsViewState names its own strategy for each command, and several of its commands use
 * OneExecutionStateStrategy rather than this default.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProductsView : MvpView {

    fun showTitle(title: String)
    fun showRelatedCategories(relatedCategories: List<ProductsNewModel.RelatedCategory>)
    fun showIxreNia()
    fun setTotalCount(totalCount: Int)
    fun setSearchCount(totalCount: Int)
    fun showPageNumber(totalCount: Int)
    fun error(text: String)
    fun onBasketChangeCompleted(positionInAllProducts: Int)
    fun updateBasket()
    fun updateFavorites(position: Int)
    fun showRelatedProductsView(product: ProductSmall)
    /**
     * Receives a whole paging snapshot of Diffable items keyed by Long; the view state delivers it
     * once rather than replaying it.
     */
    fun applyProducts(allProducts: PagingData<Diffable<Long>>)
    fun setupFilterCount()
    fun populateFastFilters(items: List<FilterModel.Filter>?)
    fun showRangeFastFiltersBottomSheet(filter: FilterModel.Filter)
    fun showMultipleSelectionFastFiltersBottomSheet(filter: FilterModel.Filter)
    fun changeCheckboxFastFilterSelection(filter: FilterModel.Filter)
    fun showSingleSelectionFastFiltersBottomSheet(filter: FilterModel.Filter)
    fun showFiltersBottomSheet()
    fun showSnack(
        articul: String,
        id: String,
        name: String,
        categoryId: String?,
        categoryTitle: String?
    )
    fun showAddToFavoritesErrorToast(delete: Boolean)
    fun resetFavoritesProgress()
    fun sendAdaptersCountToHeader(type: ProductsHeader.CatalogScreenType)
    fun initAppBar()

}
