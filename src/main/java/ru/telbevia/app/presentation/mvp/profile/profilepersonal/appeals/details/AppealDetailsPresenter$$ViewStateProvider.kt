/*
 * Gives Moxy a new AppealDetailsViewState each time a view state is requested for the appeal
 * details presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AppealDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AppealDetailsViewState()
}
