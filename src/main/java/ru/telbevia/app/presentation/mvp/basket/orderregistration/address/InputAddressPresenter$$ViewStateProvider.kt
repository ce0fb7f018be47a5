/*
 * Supplies Moxy with a fresh InputAddressView$$State as the view state of InputAddressPresenter
 * each time it is asked.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InputAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `InputAddressView$$State`()
}
