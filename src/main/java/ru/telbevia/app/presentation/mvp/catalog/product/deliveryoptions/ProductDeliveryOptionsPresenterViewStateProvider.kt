/*
 * Supplies a new ProductDeliveryOptionsView state object, which holds the command queue that the
 * delivery-options presenter replays into its views.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProductDeliveryOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProductDeliveryOptionsView$$State`()
    }
}
