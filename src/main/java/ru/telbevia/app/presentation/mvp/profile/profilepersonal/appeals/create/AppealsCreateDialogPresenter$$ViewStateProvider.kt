/*
 * Gives Moxy a new `AppealsCreateDialogContract$View$$State` each time a view state is requested
 * for the appeal-creation dialog presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppealsCreateDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AppealsCreateDialogContract$View$$State`()
}
