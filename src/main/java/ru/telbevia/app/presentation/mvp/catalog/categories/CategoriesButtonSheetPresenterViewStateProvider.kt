/*
 * Gives Moxy a new CategoriesButtonSheetView state object each time this presenter asks for a view
 * state.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoriesButtonSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoriesButtonSheetView$$State`()
    }
}
