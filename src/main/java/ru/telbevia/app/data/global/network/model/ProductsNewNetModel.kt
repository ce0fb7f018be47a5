/*
 * Describes a product listing response read with kotlinx.serialization: items, total count,
 * related categories, a promo and a size-options flag. Any of these fields may be absent and then
 * defaults to null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsNewNetModel(
    val categoryName: String? = null,
    val totalCount: Int? = null,
    val items: List<ProductSmallNetModel>? = null,
    val relatedCategories: List<RelatedCategory>? = null,
    @SerialName("plashka") val plashkaNetModel: PlashkaNetModel? = null,
    val promo: Promo? = null,
    val showSizeOptions: Boolean? = null,
) {
    @Serializable
    data class Promo(
        val isActive: Boolean? = null,
        val image: String? = null,
        val title: String? = null,
        val text: String? = null,
        val link: String? = null,
    )

    /**
     * Id, name and depth have no defaults, so decoding fails if any is missing; count may be
     * absent.
     */
    @Serializable
    data class RelatedCategory(
        val id: String,
        val name: String,
        val depth: Int,
        val count: Int? = null,
    )
}
