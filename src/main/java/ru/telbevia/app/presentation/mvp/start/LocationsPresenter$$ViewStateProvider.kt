/*
 * Gives Moxy a new LocationsView$$State each time this presenter's view state is requested.
 */
package ru.telbevia.app.presentation.mvp.start

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LocationsView$$State`()
}
