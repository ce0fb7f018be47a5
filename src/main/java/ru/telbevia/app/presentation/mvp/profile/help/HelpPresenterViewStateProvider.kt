/*
 * Gives Moxy a new HelpView$$State object each time HelpPresenter asks for its view state.
 */
package ru.telbevia.app.presentation.mvp.profile.help

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HelpView$$State`()
    }
}
