/*
 * Supplies a new SignUpViewState whenever a view state for SignUpPresenter is requested.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SignUpViewState()
}
