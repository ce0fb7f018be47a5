/*
 * Gives Moxy a new RangeFastFilterView$$State for the presenter, which records view commands and
 * replays them to the attached sheet.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RangeFastFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RangeFastFilterView$$State`()
    }
}
