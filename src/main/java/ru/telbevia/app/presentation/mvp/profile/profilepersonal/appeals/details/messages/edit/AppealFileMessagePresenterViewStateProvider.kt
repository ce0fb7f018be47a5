/*
 * Supplies a new AppealFileMessagesContractViewState on each getViewState call, the queue through
 * which AppealFileMessagePresenter's viewState calls pass.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppealFileMessagePresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = AppealFileMessagesContractViewState()

}
