/*
 * Declares the recommended-products screen contract: progress and product updates keep only their
 * latest call for replay to a view that attaches later, while dismiss and swipeToCart run once.
 */
package ru.telbevia.app.presentation.ui.recommended

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface RecommendedProductsAddedView : MvpView {
    fun showProgress()
    fun hideProgress()

    fun updateProducts(products: List<RecommendedProductModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun swipeToCart()
}
