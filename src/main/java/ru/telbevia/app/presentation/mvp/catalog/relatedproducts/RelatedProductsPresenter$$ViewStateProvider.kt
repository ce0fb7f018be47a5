/*
 * Gives Moxy a new RelatedProductsViewState for each related products presenter, to queue its view
 * commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.relatedproducts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RelatedProductsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RelatedProductsViewState()
}
