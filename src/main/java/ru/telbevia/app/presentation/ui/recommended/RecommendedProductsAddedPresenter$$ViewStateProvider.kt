package ru.telbevia.app.presentation.ui.recommended

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name, so the name must stay as it is
class `RecommendedProductsAddedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RecommendedProductsAddedViewState()
}
