/*
 * Deserializes a similar-products reply: the JSON "items" array fills products, and any absent
 * field falls back to null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimilarProductsResponseNet(
    val totalCount: Int? = null, /* Всего товаров */
    @SerialName("items")
    val products: List<ProductSmallNetModel>? = null /* Список товаров */
)
