/*
 * Gives Moxy a new CategoryTabView$$State every time it asks for CategoriesTabPresenter's view
 * state.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoriesTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CategoryTabView$$State`()
}
