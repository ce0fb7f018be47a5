/*
 * Serializable request body, encoded by kotlinx.serialization as {"loyalty":{"isGetNewCard":...}}.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class GenerateLoyaltyRequest(
    val loyalty: Loyalty
) {
    /**
     * The nested class needs its own annotation to be serialized.
     */
    @Serializable
    data class Loyalty(val isGetNewCard: Boolean)
}
