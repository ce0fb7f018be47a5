/*
 * Serializable document entry where product id, name and URL are all required strings.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class DocumentNetModel(
    val productId: String,
    val name: String,
    val url: String,
)
