/*
 * Gives Moxy the ConfirmDeactivateCodeView$$State that queues view commands for the deactivation
 * code presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.deactivate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmDeactivateCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfirmDeactivateCodeView$$State`()
}
