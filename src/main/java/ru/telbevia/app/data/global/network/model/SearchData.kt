/*
 * Carries search parameters and results in one kotlinx-serializable model; every field is
 * nullable.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are absent; a missing sortBy becomes "popular".
 */
@Serializable
data class SearchData(
    val categoryId: String? = null,
    val name: String? = null,
    val sortBy: String? = "popular",
    val filter: HashMap<String, String>? = null,
    val totalCount: Int? = null,
    val items: List<ProductSmallNetModel>? = null,
    val relatedCategories: List<RelatedCategory>? = null,
    val articul: String? = null,
    val productId: String? = null,
) : Data {
    /**
     * Unlike the outer fields, name and depth have no defaults, so decoding fails when either key
     * is missing.
     */
    @Serializable
    data class RelatedCategory(
        val id: String? = null,
        val name: String,
        val depth: Int,
        val count: Int? = null,
    )
}
