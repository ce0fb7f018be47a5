/*
 * Declares the calls a shop search screen's presenter can make on its view: found shops, nearest
 * shops, shops grouped by area, progress on or off, an error message, and revealing the shops
 * container.
 */
package ru.telbevia.app.presentation.mvp.home.shops.searchshops

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.domain.global.models.SearchShop

/**
 * Every method here defaults to AddToEndSingleStrategy, but SearchShopsView$$State queues
 * showError and showNearestShops as one-shot commands.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchShopsView : MvpView {
    fun showFoundShops(shops: ArrayList<SearchShop>)
    fun showShopsContainer()
    fun showNearestShops(shopAreas: ArrayList<SearchShopNetModel>)
    fun showProgress()
    fun hideProgress()
    fun showError(errorMessage: String)
    fun showShopsByAreas(shopAreas: ArrayList<HelpShopNetModel.ShopByCityNetModel>)
}
