package ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name, so the name must stay as it is
class `SimilarProductsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SimilarProductsViewState()
}
