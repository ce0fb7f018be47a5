/*
 * Holds a product list with a separate total count, plus an optional markupId and optional
 * CollectBy grouping.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall

data class ProductsCollection(
    val total: Int,
    val products: List<ProductSmall>,
    val markupId: String?,
    val collectBy: CollectBy?
) {
    data class CollectBy(
        val code: String?,
        val title: String?
    )
}
