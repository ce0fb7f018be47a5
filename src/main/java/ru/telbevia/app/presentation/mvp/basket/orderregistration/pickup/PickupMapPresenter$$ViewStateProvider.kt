/*
 * Gives Moxy a new PickupMapView$$State on each call, so each presenter has one command queue.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PickupMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PickupMapView$$State`()
}
