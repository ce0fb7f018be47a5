/*
 * Supplies LinkPhonePresenter with a new LinkPhoneView state object each time one is requested.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.linkphone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LinkPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LinkPhoneView$$State`()
}
