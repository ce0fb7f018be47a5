/*
 * Supplies a new FiltersViewState each time the presenter's view state is requested.
 */
package ru.telbevia.app.presentation.mvp.catalog.products.filters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FiltersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FiltersViewState()
}
