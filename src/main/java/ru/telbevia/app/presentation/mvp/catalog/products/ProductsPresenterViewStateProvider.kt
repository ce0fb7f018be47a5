/*
 * Moxy view-state provider that returns a new ProductsViewState on each getViewState call.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProductsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProductsViewState()
}
