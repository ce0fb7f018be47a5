package ru.telbevia.app.presentation.mvp.home.shops.searchshops

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Shop

/**
 * Methods without their own strategy keep only their latest call, which is replayed when a view
 * reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchShopsView : MvpView {
    fun showFoundShops(shops: ArrayList<Shop>)
    fun showShopsContainer()
    fun showNearestShops(shopAreas: ArrayList<Shop>)
    fun showProgress()
    fun hideProgress()
    fun showError(errorMessage: String)
    fun showShopsByAreas(shopAreas: ArrayList<Shop>)
}
