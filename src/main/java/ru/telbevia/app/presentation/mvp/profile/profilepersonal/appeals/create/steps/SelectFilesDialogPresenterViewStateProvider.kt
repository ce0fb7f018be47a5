/*
 * Moxy uses this provider to get a new SelectFilesDialogContract$View$$State each time
 * SelectFilesDialogPresenter needs a view state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectFilesDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectFilesDialogContract$View$$State`()
}
