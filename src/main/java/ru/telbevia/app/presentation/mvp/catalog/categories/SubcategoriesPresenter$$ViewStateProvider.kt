/*
 * Gives Moxy a new SubcategoriesView$$State on each call, so each presenter has one command queue.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubcategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SubcategoriesView$$State`()
}
