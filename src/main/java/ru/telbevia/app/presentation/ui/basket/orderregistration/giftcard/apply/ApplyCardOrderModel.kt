/*
 * Groups an order's contact, delivery, payment and cost data with two total amounts into one
 * value. Only deliveryCost may be null, and costInfoList stays mutable.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

data class ApplyCardOrderModel(
    val phoneNumber: String,
    val customerFullName: String,
    val mail: String,
    val deliveryType: String,
    val deliveryCost: Int?,
    val deliveryAddress: String,
    val paymentType: String,
    val costInfoList: MutableList<OrderRegistrationUiModel.CostInfo>,
    val currentTotalCost: Int,
    val totalCost: Int,
)
