/*
 * Each call hands Moxy a new PvzMapView$$State to hold this presenter's recorded view commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PvzMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PvzMapView$$State`()
}
