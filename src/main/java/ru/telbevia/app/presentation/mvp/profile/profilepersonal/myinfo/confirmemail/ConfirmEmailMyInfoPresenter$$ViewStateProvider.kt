/*
 * Gives Moxy a new ConfirmEmailMyInfoViewState each time a view state is requested for the e-mail
 * confirmation presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmEmailMyInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConfirmEmailMyInfoViewState()
}
