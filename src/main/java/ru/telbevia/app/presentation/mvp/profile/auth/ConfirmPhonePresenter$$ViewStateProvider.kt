/*
 * Supplies the confirm-phone presenter with a new ConfirmPhoneView$$State each time a view state
 * is requested.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfirmPhoneView$$State`()
}
