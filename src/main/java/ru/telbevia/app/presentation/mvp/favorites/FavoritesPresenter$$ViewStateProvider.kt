/*
 * Moxy view-state provider for FavoritesPresenter; getViewState returns a new FavoritesView$$State
 * on each call.
 */
package ru.telbevia.app.presentation.mvp.favorites

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoritesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FavoritesView$$State`()
}
