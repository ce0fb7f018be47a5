/*
 * Declares the four screen commands the presenter issues. The interface-level
 * AddToEndSingleStrategy makes the view state keep only the latest call of each.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.pickupappointment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PickupAppointmentView : MvpView {
    fun showError(errorMessage: String)
    fun hideProgress()
    fun showProgress()
    fun showSuccess()
}
