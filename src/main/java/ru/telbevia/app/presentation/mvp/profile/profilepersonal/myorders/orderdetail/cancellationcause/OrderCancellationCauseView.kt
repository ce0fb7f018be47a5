/*
 * Lists the calls the cancellation-cause screen accepts from its presenter: the reason list,
 * errors, loading state and the cancellation outcome. AddToEndSingleStrategy covers every method,
 * so a reattached view receives the latest queued call of each tag again.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.CancellationReasonUi

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrderCancellationCauseView : MvpView {

    fun applyCauses(causes: List<CancellationReasonUi>)

    fun showError(error: String)

    fun showErrorRes(messageRes: Int)

    fun onBusinessOrderError(message: String)

    fun showLoading()

    fun hideLoading()

    fun onSuccessOrderCancel(isSuccessful: Boolean)

    fun onMessageError(message: String)
}
