/*
 * Supplies Moxy with the view state for SearchProductsPresenter, creating a new
 * SearchProductsView$$State on each call.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchProductsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SearchProductsView$$State`()
}
