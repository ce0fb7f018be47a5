/*
 * Holds a product summary decoded by kotlinx.serialization, mapping the JSON key image_small to
 * imageSmall and nesting new and old prices.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id may be null; the other fields have no defaults, so decoding fails when any of them is
 * missing.
 */
@Serializable
data class ProductShortNetModel(
    val id: Int?,
    val name: String,
    val image: String,
    @SerialName("image_small")
    val imageSmall: String,
    val prices: Prices,
    val discount: Int
) {
    @Serializable
    data class Prices(
        val new: Int,
        val old: Int
    )
}
