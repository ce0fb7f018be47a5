/*
 * Moxy view contract for a pickup map screen, with error, progress, selection and pickup-list
 * callbacks. By default each callback is replayed to newly attached views under
 * AddToEndSingleStrategy.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup

import ru.telbevia.domain.models.domain.Pickup
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PickupMapView : MvpView {

    fun showError(error: String)

    fun hideProgress()

    fun showProgress()

    fun isSelected(isSelect: Boolean)

    fun apply(pickup: MutableList<Pickup>?)

}
