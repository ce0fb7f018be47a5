/*
 * Serializable error body whose code and message are both required.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductsRecBlocksResponseErrorNetModel(
    val code: Int,
    val message: String
)
