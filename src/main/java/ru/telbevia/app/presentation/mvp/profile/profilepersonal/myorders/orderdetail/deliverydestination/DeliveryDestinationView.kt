/*
 * Declares the commands the presenter sends to the delivery destination screen. By default Moxy
 * keeps the latest call of each command and replays it when a view reattaches.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.data.global.network.model.OrderDetailModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface DeliveryDestinationView: MvpView {
    fun showLoading()
    fun hideLoading()
    /**
     * Error messages run once and are not replayed on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
    fun applyData(data: OrderDetailModel)
    fun updateDates(data: Map<String, DeliveryDestinationPresenter.OrderServiceQuota>)
}
