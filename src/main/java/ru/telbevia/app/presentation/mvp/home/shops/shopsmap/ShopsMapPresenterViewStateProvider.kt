/*
 * Gives Moxy a new ShopsMapView$$State instance as the view state for ShopsMapPresenter.
 */
package ru.telbevia.app.presentation.mvp.home.shops.shopsmap

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShopsMapPresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShopsMapView$$State`()
    }
}
