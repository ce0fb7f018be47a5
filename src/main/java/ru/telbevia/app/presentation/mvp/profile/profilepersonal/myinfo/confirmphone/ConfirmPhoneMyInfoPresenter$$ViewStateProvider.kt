/*
 * Gives Moxy a new `ConfirmPhoneMyInfoView$$State` each time a view state is requested for the
 * phone confirmation presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmPhoneMyInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfirmPhoneMyInfoView$$State`()
}
