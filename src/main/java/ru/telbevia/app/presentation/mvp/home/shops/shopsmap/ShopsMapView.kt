/*
 * Lists the calls ShopsMapPresenter makes on the map screen: toggle progress, show an error
 * message, or apply the shop list with an optional preselected shop id.
 */
package ru.telbevia.app.presentation.mvp.home.shops.shopsmap

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Shop

@StateStrategyType(AddToEndSingleStrategy::class)
interface ShopsMapView : MvpView {

    fun showProgress()

    fun hideProgress()

    fun showError(error: String)

    fun apply(shops: List<Shop>, selectedShopId: Long?)

}
