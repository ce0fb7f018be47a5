/*
 * Hands Moxy a new DeliveryDestinationView$$State each time this presenter's view state provider
 * is asked for one.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeliveryDestinationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DeliveryDestinationView$$State`()
}
