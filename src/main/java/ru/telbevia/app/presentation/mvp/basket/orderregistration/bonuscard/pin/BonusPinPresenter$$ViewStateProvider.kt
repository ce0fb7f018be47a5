package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name, so the name must stay as it is
class `BonusPinPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state, so queued commands are never shared between presenter
     * instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BonusPinView$$State`()
}
