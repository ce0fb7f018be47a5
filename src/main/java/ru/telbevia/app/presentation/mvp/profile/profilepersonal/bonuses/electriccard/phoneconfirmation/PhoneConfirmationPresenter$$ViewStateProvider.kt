/*
 * Gives Moxy a new PhoneConfirmationViewState each time a view state is requested for the phone
 * confirmation presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhoneConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhoneConfirmationViewState()
}
