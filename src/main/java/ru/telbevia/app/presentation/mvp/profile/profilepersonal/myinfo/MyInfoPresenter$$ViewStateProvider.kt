/*
 * Gives Moxy a new MyInfoViewState each time a view state is requested for the personal info
 * presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MyInfoViewState()
}
