/*
 * Tells Moxy to build a new DiscountsView$$State as the view state for each DiscountsPresenter.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discounts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DiscountsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DiscountsView$$State`()
}
