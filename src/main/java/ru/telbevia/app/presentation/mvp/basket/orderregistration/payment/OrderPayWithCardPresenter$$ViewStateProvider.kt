/*
 * Gives Moxy a new OrderPayWithCardView$$State on each call, so each presenter keeps its own
 * command queue.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderPayWithCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderPayWithCardView$$State`()
}
