/*
 * Gives Moxy a new CreditLineWebView$$State object on every call to getViewState.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreditLineWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreditLineWebView$$State`()
}
