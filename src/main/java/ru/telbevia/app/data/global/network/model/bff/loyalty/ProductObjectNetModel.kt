/*
 * Carries one product entry for kotlinx serialization; only the article may be null.
 */
package ru.telbevia.app.data.global.network.model.bff.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class ProductObjectNetModel(
    val id: String,
    val article: String?,
    val quantity: Int,
)
