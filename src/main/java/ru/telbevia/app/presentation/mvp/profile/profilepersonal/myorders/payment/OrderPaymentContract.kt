/*
 * Declares the callbacks the payment flow drives on the order view: loading on and off, a
 * payment-link error, and payment success or failure for an order id. Each kind of call is kept
 * once, latest only, for replay. Source tells the interactor which order lookup to use.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderPaymentContract{
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {
        fun showPaymentUnSuccess(orderId: String?)
        fun showGetPaymentLinkError()
        fun hideLoading()
        fun showLoading()
        fun showPaymentSuccess(orderId: String?)

    }

    enum class Source {
        ORDERS, DETAILS;
    }
}
