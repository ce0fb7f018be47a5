/*
 * Declares the refund info screen's commands. The interface-level AddToEndSingleStrategy covers
 * every method, so a reattached view gets the latest call of each.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund.RefundModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface RefundInfoView : MvpView {
    fun showError(error: String)

    fun showData(refundModel: RefundModel)

    fun close()

    fun hideLoading()

    fun showLoading()
}
