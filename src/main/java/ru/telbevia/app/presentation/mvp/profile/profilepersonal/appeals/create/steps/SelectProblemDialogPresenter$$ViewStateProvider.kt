/*
 * Gives Moxy a new `SelectProblemDialogContract$View$$State` each time a view state is requested
 * for the problem-selection presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectProblemDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectProblemDialogContract$View$$State`()
}
