/*
 * Moxy finds this class by the presenter name plus $$ViewStateProvider; each getViewState call
 * creates a new SelectClaimDialogContractViewState.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectClaimDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectClaimDialogContractViewState()
}
