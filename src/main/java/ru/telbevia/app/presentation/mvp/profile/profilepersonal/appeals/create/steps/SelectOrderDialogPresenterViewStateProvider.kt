/*
 * Gives Moxy a new SelectOrderDialogViewState each time getViewState is called, which serves as
 * the presenter's command queue.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectOrderDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SelectOrderDialogViewState()
    }
}
