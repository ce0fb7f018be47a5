/*
 * Screen commands sent by PvzDetailPresenter; the interface-wide AddToEndSingleStrategy makes Moxy
 * keep the latest call of each kind for replay.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse

@StateStrategyType(AddToEndSingleStrategy::class)
interface PvzDetailView : MvpView {

    fun showProgress()

    fun hideProgress()

    fun showError(message: String)

    fun showPointDetail(point: PointDetailResponse.Data)

    fun backToBasket()

}
