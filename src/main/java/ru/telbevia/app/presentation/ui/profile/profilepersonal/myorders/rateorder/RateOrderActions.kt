/*
 * Commands for the rate-order screen: refresh the toolbar from an order, show an error text, or go
 * to the success screen.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder

import ru.telbevia.app.data.global.network.model.OrderDetailModel

sealed class RateOrderActions {

    data class UpdateToolbar(val order: OrderDetailModel) : RateOrderActions()

    data class ShowError(val message: String) : RateOrderActions()

    object NavigateToSuccessScreen : RateOrderActions()

}
