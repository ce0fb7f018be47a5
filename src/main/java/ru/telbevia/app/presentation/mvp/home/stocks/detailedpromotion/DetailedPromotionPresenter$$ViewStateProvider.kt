/*
 * Tells Moxy which view state to build for the detailed promotion presenter: each getViewState
 * call returns a new DetailedPromotionView$$State.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailedPromotionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailedPromotionView$$State`()
}
