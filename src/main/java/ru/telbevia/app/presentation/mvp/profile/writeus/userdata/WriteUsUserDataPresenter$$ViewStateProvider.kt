/*
 * Gives Moxy a new WriteUsUserDataView$$State each time this presenter's view state is requested.
 */
package ru.telbevia.app.presentation.mvp.profile.writeus.userdata

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WriteUsUserDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WriteUsUserDataView$$State`()
}
