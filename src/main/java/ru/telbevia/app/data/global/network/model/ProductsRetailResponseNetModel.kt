/*
 * Decodes a retail products JSON response into a total count, an optional title, and the items
 * array as products.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsRetailResponseNetModel(
    val total: Int,
    val title: String? = null,

    @SerialName("items")
    val products: List<ProductSmallNetModel>,
)
