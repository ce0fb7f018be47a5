/*
 * Pairs a card number with its PIN; neither has a default, so decoding fails if either key is
 * missing.
 */
package ru.telbevia.app.data.global.network.model.ordersv2.giftcard

import kotlinx.serialization.Serializable

@Serializable
data class GiftCardRequest(
    val cardNumber: String,
    val cardPin: String,
)
