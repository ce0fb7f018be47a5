/*
 * Each call builds a new WebView360View$$State for Moxy to record and replay this presenter's view
 * commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WebView360Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WebView360View$$State`()
}
