/*
 * Supplies Moxy with the view state for PickupAppointmentPresenter, returning a new
 * PickupAppointmentView$$State from each getViewState call.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.pickupappointment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PickupAppointmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PickupAppointmentView$$State`()
    }
}
