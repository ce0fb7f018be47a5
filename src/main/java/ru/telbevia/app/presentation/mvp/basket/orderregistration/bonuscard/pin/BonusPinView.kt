/*
 * Declares the operations a presenter can call on this view. The interface-level annotation makes
 * AddToEndSingleStrategy the default for every method, and showError overrides it with
 * OneExecutionStateStrategy so that an error is delivered only once.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusPinView : MvpView {

    fun showRetryLoading()
    fun hideRetryLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(msg: String)
    fun hideProgress()
    fun showProgress()
    fun startTimer()
    fun stopTimer()
    fun updateTimer(timeText: String)
    fun resetStackProfileTab()

}
