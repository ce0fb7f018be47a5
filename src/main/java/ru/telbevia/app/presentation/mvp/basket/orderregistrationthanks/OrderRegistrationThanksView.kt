/*
 * With AddToEndSingleStrategy, only the latest call of each command is kept and replayed to a view
 * that reattaches.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistrationthanks

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderRegistrationThanksView : MvpView {

    fun switchTab(position: Int)
    fun showFeedBackDialogs(showCustomDialogs: Boolean)
}
