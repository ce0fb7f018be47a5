/*
 * Deserializes a product collection response: JSON "totalCount" and "items" map to total and
 * products, and only total has no default, so it must be present.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsCollectionResponseNetModel(
    @SerialName("totalCount")
    val total: Int,
    @SerialName("items")
    val products: List<ProductSmallNetModel>? = null,
    val markupId: String? = null,
    val collectBy: CollectByNetModel? = null
) {
    /**
     * Nested grouping info where both fields fall back to null when absent.
     */
    @Serializable
    data class CollectByNetModel(
        val code: String? = null,
        val title: String? = null
    )
}
