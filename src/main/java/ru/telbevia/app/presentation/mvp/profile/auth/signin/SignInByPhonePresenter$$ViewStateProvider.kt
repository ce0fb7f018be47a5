/*
 * Gives Moxy a new SignInByPhoneViewState for each phone sign-in presenter, to queue its view
 * commands.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInByPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SignInByPhoneViewState()
}
