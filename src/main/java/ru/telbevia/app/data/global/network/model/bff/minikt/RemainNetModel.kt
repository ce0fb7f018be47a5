/*
 * Decodes a serialized payload where status is required, while an absent title or description
 * becomes null.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class RemainNetModel(
    val status: String,
    val title: String? = null,
    val description: String? = null
)
