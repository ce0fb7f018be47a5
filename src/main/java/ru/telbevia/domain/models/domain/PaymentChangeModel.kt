/*
 * Reports a payment change with an optional code and message, and an optional current payment
 * whose URL may also be null.
 */
package ru.telbevia.domain.models.domain

data class PaymentChangeModel(
    val code: Int?,
    val message: String?,
    val currentPayment: CurrentPayment?
) {
    data class CurrentPayment(
        val id: Int,
        val type: String,
        val paymentUrl: String?
    )
}
