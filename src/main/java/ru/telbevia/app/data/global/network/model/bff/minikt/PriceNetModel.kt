/*
 * Carries deserialized integer price figures; only the pre-discount price may be absent, which
 * makes it null, while the other three fields are required.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class PriceNetModel(
    val priceExcludeDiscount: Int? = null,
    val priceIncludeDiscount: Int,
    val discountAmount: Int,
    val discountPercent: Int,
)
