/*
 * Declares the commands a similar-products screen receives from its presenter. Moxy strategies
 * decide which calls are replayed when a view reattaches: most commands keep only their latest
 * call, while the related-product command runs once.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.ProductSmall

interface SimilarProductsView : MvpView {

    /**
     * This call is not kept in the view state, so a reattached view never receives it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRelatedProductsView(product: ProductSmall)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageNumber(totalCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyText()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideEmptyText()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onBasketChangeCompleted(articul: String, position: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun error(text: String)

    /**
     * update defaults to false. Only the most recent call is replayed, so a reattached view gets
     * just the last list passed.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun applyProducts(products: List<ProductSmall>, update: Boolean = false)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateFavorites(position: Int)
}
