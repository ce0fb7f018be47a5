/*
 * Order result with id, sum, payment details and optional one-click order info; message and
 * orderId are non-null, and paymentUrl2 is the only field that can be reassigned.
 */
package ru.telbevia.domain.models.domain

data class BaseOrderModel(
    val code: Long?,
    val message: String,
    var paymentUrl2: String?,
    val token: String?,
    val orderId: Long,
    val orderIdString: String = "",
    val orderSum: Double?,
    val orderSumPaymentLeft: Int?,
    val orderInfo: ByOneClickModel?
)
