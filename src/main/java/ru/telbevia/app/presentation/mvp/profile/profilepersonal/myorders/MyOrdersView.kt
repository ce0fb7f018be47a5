package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentContract

/**
 * Every method declared here, except hideLoading, uses SingleStateStrategy, which replaces the whole
 * stored command queue, so a re-attached view gets only the latest of these calls.
 */
@StateStrategyType(SingleStateStrategy::class)
interface MyOrdersView : MvpView, OrderPaymentContract.View, AppealsCreateContract.View {
    override fun showLoading()
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun hideLoading()
    fun showError(message: String)
    fun showOrderDetailsErrorDialog(orderUID: String, preOrderUID: String)
    fun applyData(activeOrders: List<*>, completedOrders: List<*>, isUpdate: Boolean)
}
