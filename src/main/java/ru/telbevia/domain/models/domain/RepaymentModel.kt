/*
 * Groups an order id, payment type id and an optional payment link and transaction id.
 */
package ru.telbevia.domain.models.domain

data class RepaymentModel(
    val orderId: String,
    val paymentLink: String?,
    val internalTransactionId: String?,
    val paymentTypeId: String,
)
