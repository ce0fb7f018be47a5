/*
 * Supplies the ConfirmAuthCodeView$$State that queues the confirm-code presenter's view commands
 * for Moxy.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmAuthCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfirmAuthCodeView$$State`()
}
