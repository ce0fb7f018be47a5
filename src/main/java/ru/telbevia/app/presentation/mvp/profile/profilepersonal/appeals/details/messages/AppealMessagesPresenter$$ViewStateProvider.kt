/*
 * Gives Moxy a new AppealMessagesContractViewState each time a view state is requested for the
 * appeal messages presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppealMessagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AppealMessagesContractViewState()
}
