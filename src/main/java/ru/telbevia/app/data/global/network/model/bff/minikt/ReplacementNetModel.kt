/*
 * Decodes a serialized payload where url is required, while an absent productCardId or productId
 * becomes null.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class ReplacementNetModel(
    val url: String,
    val productCardId: String? = null,
    val productId: String? = null
)
