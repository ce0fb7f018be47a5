/*
 * Gives Moxy a new ProductDetailsViewState each time the product-details presenter asks for a view
 * state.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProductDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProductDetailsViewState()
}
