/*
 * Supplies AuthPresenter's view state by building a new AuthViewContainerContract$View$$State on
 * each call to getViewState.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        val contract =
            `AuthViewContainerContract$View$$State`()
        return contract
    }
}
