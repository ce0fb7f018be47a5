/*
 * Gives Moxy a new CategoriesViewState every time it asks for CategoriesPresenter's view state.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CategoriesViewState()
}
