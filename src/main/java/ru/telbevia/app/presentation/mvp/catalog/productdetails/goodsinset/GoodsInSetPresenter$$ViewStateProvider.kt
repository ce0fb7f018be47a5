/*
 * Each call hands Moxy a new GoodsInSetViewState to hold this presenter's recorded view commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsInSetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = GoodsInSetViewState()
}
