/*
 * Supplies Moxy with a new UrlWebVIew$$State whenever UrlWebPresenter needs a view state.
 */
package ru.telbevia.app.presentation.mvp.urlwebview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UrlWebPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `UrlWebVIew$$State`()
}
