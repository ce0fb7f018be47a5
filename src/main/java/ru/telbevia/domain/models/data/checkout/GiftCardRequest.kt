/*
 * Serializable request body carrying a list of gift cards, each pairing a card identifier with its
 * PIN code.
 */
package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

@Serializable
data class GiftCardRequest(
    val giftCard: List<GiftCard>
) {
    @Serializable
    data class GiftCard(
        val giftCardId: String,
        val pinCode: String
    )
}
