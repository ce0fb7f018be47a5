/*
 * Supplies Moxy with a fresh LandingView$$State on each getViewState call.
 */
package ru.telbevia.app.presentation.ui.landing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LandingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LandingView$$State`()
}
