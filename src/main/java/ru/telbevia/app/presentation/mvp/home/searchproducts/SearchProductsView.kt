/*
 * Declares the calls a presenter makes on the product search screen: progress, errors, product and
 * result lists, clearing the query, related products, the basket snack and recommended-block
 * updates. The class-level AddToEndSingleStrategy is the default, while SearchProductsView$$State
 * sets a strategy per command.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.ui.home.searchproducts.RecoProductPayload
import ru.telbevia.domain.models.domain.ProductSmall

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchProductsView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showError(message: String)
    fun applyProducts(products: List<*>)
    fun clearSearchString()
    fun showRelatedProductsView(product: ProductSmall)
    fun showOnBasketAddedSnack(product: ProductSmall)
    fun applySearchData(resultList: List<*>)
    fun showRecProductBasketProgress(show: Boolean, blockPosition: Int, itemPosition: Int)
    fun notifyRecommendedBlocksChanged(payload: RecoProductPayload)
}
