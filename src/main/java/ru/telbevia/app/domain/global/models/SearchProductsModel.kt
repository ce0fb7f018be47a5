/*
 * Holds one search response, where `data` is either a web view address or a page of product
 * results with filters, sorting, related categories and counts. The `type` field is mutable and
 * separate from `data`, and nothing shown keeps the two consistent.
 */
package ru.telbevia.app.domain.global.models

import java.util.HashMap

import ru.telbevia.domain.models.domain.ProductSmall

data class SearchProductsModel(
    var type: String,
    val data: Data?
) {
    sealed class Data

    data class WebViewData(
        val webviewUrl: String?
    ) : Data()

    data class SearchData(
        val categoryId: String?,
        val name: String?,
        val sortBy: String? = "popular",
        val filter: HashMap<String, String>?,
        val totalCount: Int?,
        val items: List<ProductSmall>?,
        val relatedCategories: List<RelatedCategory>?,
        val articul: String?,
        val productId: String?
    ) : Data() {
        data class RelatedCategory(

            val id: String? = null,
            val name: String,
            val depth: Int? = null,
            val count: Int? = null
        )
    }
}
