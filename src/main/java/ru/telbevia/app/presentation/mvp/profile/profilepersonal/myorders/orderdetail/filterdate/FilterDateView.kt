/*
 * Declares what the screen must support: showing the date list, separate loaders for loading dates
 * and for submitting a time, a success signal and an error message.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.data.global.network.model.OrderDetailDateBaseNetModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterDateView : MvpView {

    fun applyData(items: List<OrderDetailDateBaseNetModel.OrderDetailDateModel>)

    fun showLoading()

    fun hideLoading()

    fun showApplyLoading()

    fun hideApplyLoading()

    fun serviceUpdateSuccess()

    fun showError(message: String)
}
