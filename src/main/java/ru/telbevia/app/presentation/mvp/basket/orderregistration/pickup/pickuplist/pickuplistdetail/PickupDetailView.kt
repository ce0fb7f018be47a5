/*
 * Declares the contract for one pickup point's detail screen: progress toggling, showing the
 * chosen Pickup, returning to the basket, and errors.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.pickuplist.pickuplistdetail

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Pickup

@StateStrategyType(AddToEndSingleStrategy::class)
interface PickupDetailView : MvpView {
    fun showProgress()
    fun hideProgress()

    /**
     * Errors are shown once and dropped, not restored after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: String)

    fun backToBasket()

    fun applyPickupModel(pickup: Pickup)
}
