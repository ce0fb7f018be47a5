/*
 * Gives Moxy a new SelectPlaceDialogViewState each time a view state is requested for the
 * place-selection presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectPlaceDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectPlaceDialogViewState()
}
