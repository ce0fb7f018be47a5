/*
 * Supplies Moxy with a new PvzDetailView$$State each time it asks for this presenter's view state.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PvzDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PvzDetailView$$State`()
    }

}
