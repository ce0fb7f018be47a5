/*
 * Gives Moxy a new `CardRegistrationView$$State` each time a view state is requested for the card
 * registration presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CardRegistrationView$$State`()
}
