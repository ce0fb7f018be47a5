/*
 * Supplies the presenter with a new SetNewPasswordView state object, through which all of its view
 * calls are queued and forwarded.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetNewPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SetNewPasswordView$$State`()
    }
}
