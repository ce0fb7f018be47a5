/*
 * Declares the commands the bonus-card screen accepts. By default, only the latest call of each
 * command is kept for replay to a new view.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusesCardView : MvpView {
    fun showProgressBtn(visibility: Boolean)
    /**
     * Errors and scanned numbers are delivered once and are not replayed after the view is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setScannedCardNumber(number: String)
}
