/*
 * Gives Moxy a new SubcategoryViewState every time it asks for SubcategoryPresenter's view state.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubcategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubcategoryViewState()
}
