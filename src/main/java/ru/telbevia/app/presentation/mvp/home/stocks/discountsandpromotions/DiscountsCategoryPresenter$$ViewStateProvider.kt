/*
 * Hands Moxy a fresh DiscountsCategoryView$$State for each discounts category presenter, to hold
 * its view commands.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DiscountsCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DiscountsCategoryView$$State`()
}
