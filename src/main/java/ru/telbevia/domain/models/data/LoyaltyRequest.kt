/*
 * Serializable request body that nests a loyalty card id, a write-off amount and an optional code
 * under one loyalty object.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyRequest(val loyalty: Loyalty) {
    /**
     * loyaltyCode may be left out when decoding, in which case it falls back to null.
     */
    @Serializable
    data class Loyalty(
        val loyaltyCardId: String,
        val loyaltyWriteOff: Int,
        val loyaltyCode: String? = null,
    )
}
