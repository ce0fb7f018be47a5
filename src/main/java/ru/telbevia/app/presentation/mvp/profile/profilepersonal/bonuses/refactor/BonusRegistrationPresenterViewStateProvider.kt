/*
 * Gives Moxy the view state for BonusRegistrationPresenter, which Moxy uses to replay commands to
 * its views.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationViewState

class `BonusRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new BonusRegistrationViewState on every call, so callers never share one instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = BonusRegistrationViewState()
}
