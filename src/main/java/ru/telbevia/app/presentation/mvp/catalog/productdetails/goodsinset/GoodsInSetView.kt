/*
 * Moxy view contract for the goods-in-set screen. The class-level AddToEndSingleStrategy keeps
 * only the latest call of each method for replay when a view reattaches. Methods marked
 * OneExecutionStateStrategy are one-off events that are not replayed afterwards.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset

import ru.telbevia.app.domain.global.models.GoodsInSetModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.ProductSmall

@StateStrategyType(AddToEndSingleStrategy::class)
interface GoodsInSetView : MvpView {

    fun showProgress()

    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(msg: String)

    fun showGoodsInSet(list: List<GoodsInSetModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnack(product: ProductSmall)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun uncheckFilter(pos: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateViewAllButton(quantity: Int)

    /**
     * The articul tells the view which product's basket change has finished.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBasketChangeCompleted(articul: String)

    fun updateProducts(products: List<ProductSmall>)
}
