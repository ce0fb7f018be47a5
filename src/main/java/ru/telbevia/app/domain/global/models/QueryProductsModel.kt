/*
 * Immutable holder for one search-query result: the optional query text and redirect, plus
 * non-null lists (possibly empty) of products, recommendations, categories and two kinds of nested
 * suggestion entries.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class QueryProductsModel(
    val query: String?,
    val redirect: String?,
    val sts: List<StsModel>,
    val taps: List<TapModel>,
    val products: List<ProductSmall>,
    val categories: List<QueryCategoryModel>,
    val recomendations: List<ProductSmall>
) {
    data class StsModel(
        val st: String?,
        val amount: Int?,
        val redirectUrl: String?
    )

    data class TapModel(
        val tap: String?,
        val relatedSearch: String?,
        val redirectUrl: String?
    )

    /**
     * Unlike the other nested models, id, name and direct are non-null here; only linkUrl and
     * imageUrl may be null.
     */
    data class QueryCategoryModel(
        val id: String,
        val name: String,
        val direct: Boolean,
        val linkUrl: String?,
        val imageUrl: String?
    )
}
