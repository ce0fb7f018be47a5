package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

/**
 * Ответ с ID сессии оформления заказа.
 *
 * @property checkoutSessionId ID сессии оформления
 */
@Serializable
data class CheckoutSessionResponse(
    val checkoutSessionId: String
)
