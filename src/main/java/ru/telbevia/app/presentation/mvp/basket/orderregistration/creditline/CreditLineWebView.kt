/*
 * Declares the three calls a presenter can make on this view, all replayed under
 * AddToEndSingleStrategy, which is set at the interface level.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreditLineWebView : MvpView {

    fun showError(msg: String)

    fun hideProgress()

    fun showProgress()
}
