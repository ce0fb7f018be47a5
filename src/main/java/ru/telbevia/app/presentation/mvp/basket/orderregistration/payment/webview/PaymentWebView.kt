/*
 * Moxy view contract for the web payment screen, where by default each command's latest call is
 * replayed to a reattached view.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.webview

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentWebView : MvpView {
    /**
     * Runs once and is not replayed, so a recreated view does not get the bar command again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBar()

    fun showError(message: String)

    fun hideProgress()

    fun showProgress()
}
