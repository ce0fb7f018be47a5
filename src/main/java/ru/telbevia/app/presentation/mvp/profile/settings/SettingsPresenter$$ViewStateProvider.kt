/*
 * Gives Moxy a new SettingsView$$State each time this presenter's view state is requested.
 */
package ru.telbevia.app.presentation.mvp.profile.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SettingsView$$State`()
}
