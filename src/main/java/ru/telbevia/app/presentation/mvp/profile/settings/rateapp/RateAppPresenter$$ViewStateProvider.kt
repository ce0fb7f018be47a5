/*
 * Gives Moxy a new RateAppView$$State each time this presenter's view state is requested.
 */
package ru.telbevia.app.presentation.mvp.profile.settings.rateapp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RateAppPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RateAppView$$State`()
}
