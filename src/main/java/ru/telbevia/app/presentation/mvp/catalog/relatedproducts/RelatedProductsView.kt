/*
 * Declares the calls a related-products presenter makes on its screen, and by default Moxy keeps
 * the latest call of each method and replays it to a newly attached view.
 */
package ru.telbevia.app.presentation.mvp.catalog.relatedproducts

import ru.telbevia.domain.models.domain.ProductSmall
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RelatedProductsView : MvpView {

    fun applyData(products: List<ProductSmall>)

    fun updateData(
        products: List<ProductSmall>,
        quantity: Int
    )

    fun hideAddToBasketLoading()

    fun hideSkeletonLoading()

    fun showAddToBasketLoading()

    fun hideProgressLoading()

    fun showError(error: String)

    fun showSkeletonLoading()

    /**
     * Overrides the strategy set on the interface, so the toast is delivered once and not replayed
     * when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showToast(message: Int)

    fun closeDialog()

}
