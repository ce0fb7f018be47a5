/*
 * Gives Moxy a fresh SelectionFastFilterViewState for the presenter, which holds its view commands
 * until views attach.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectionFastFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectionFastFilterViewState()
}
