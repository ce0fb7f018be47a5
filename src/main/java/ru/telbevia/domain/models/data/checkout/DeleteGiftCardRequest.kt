/*
 * Serializable model holding a list of gift card entries, each wrapping one giftCardId string.
 */
package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

@Serializable
data class DeleteGiftCardRequest(
    val giftCard: List<GiftCard>
) {
    @Serializable
    data class GiftCard(
        val giftCardId: String
    )
}
