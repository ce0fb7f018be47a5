/*
 * Declares the contract for a pickup list screen: progress toggling, the list itself, a selection
 * flag and errors. Moxy strategies set how each call is kept for a view that attaches later.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.pickuplist

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Pickup

@StateStrategyType(AddToEndSingleStrategy::class)
interface PickupListView : MvpView {
    fun showProgress()
    fun hideProgress()

    fun showPickupList(pickupList: List<Pickup>)
    fun setSelected(isSelect: Boolean)

    /**
     * Errors are delivered once and then dropped. The other methods keep their latest call so it
     * can be restored after the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: String)
}
