/*
 * City tag strings decoded from JSON with kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * best_price must be present; a missing promo_tag key decodes to null.
 */
@Serializable
data class CityTagsNetModel(
    @SerialName("best_price") val bestPrice: String,
    @SerialName("promo_tag") val promoTag: String? = null,
)
