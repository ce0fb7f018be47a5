/*
 * Gives Moxy a new `AppealRepeatMessagesContract$View$$State` each time a view state is requested
 * for the repeat-message presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppealRepeatMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AppealRepeatMessagesContract$View$$State`()
}
