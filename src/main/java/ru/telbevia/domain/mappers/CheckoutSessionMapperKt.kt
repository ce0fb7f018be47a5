/*
 * Wraps the checkout session id from a network response into the domain model, copying nothing
 * else.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.domain.models.data.checkout.CheckoutSessionResponse
import ru.telbevia.domain.models.domain.checkout.CheckoutSessionModel

fun CheckoutSessionResponse.toCheckoutSessionModel(): CheckoutSessionModel =
    CheckoutSessionModel(
        checkoutSessionId = checkoutSessionId
    )
