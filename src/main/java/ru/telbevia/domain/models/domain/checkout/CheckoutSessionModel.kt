/*
 * Holds the identifier of a checkout session as one string.
 */
package ru.telbevia.domain.models.domain.checkout

data class CheckoutSessionModel(
    val checkoutSessionId: String
)
