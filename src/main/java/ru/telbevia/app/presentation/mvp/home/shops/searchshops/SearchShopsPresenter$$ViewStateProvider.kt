package ru.telbevia.app.presentation.mvp.home.shops.searchshops

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `SearchShopsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state, so every presenter instance gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SearchShopsView$$State`()
}
