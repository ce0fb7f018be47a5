/*
 * Declares what the bonus card PIN screen can be told to do. Calls default to
 * AddToEndSingleStrategy, while showError runs once only.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BonusesCardPinView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(msg: String)

    fun showProgress()

    fun hideProgress()

    fun startTimer()

    fun stopTimer()

}
