/*
 * Rate-order screen state: a loading flag and the product items, not loading and empty by default.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder

import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.adapterdelegate.RateOrderItem

data class RateOrderState(
    val isLoading: Boolean = false,
    val products: List<RateOrderItem> = emptyList()
)
