/*
 * The screen contract for showing a progress indicator and a shop list. The newest call of each is
 * replayed to a reattached view.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Shop

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface GoodsInStoresView : MvpView {
    fun showProgress(show: Boolean)
    fun showShops(shops: List<Shop>)
}
