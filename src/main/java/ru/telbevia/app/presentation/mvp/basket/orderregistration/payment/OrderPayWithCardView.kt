/*
 * Declares the card payment view's commands: starting the countdown and showing an error message.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.payment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderPayWithCardView : MvpView {

    /**
     * OneExecutionStateStrategy runs these commands once and does not replay them when a view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCountDownTimer()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: String)
}
