/*
 * Declares the two loading callbacks the payment screen view handles, each kept once, latest only,
 * for replay to a reattached view.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentScreenContract{
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View: MvpView {
        fun showLoading()
        fun hideLoading()
    }
}
