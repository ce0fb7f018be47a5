/*
 * Holds a named block of recommended products as immutable data, where each product carries its
 * price, stock count, discount, category and rating.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.Price

data class RecommendedProductsBlock(
    val blockId: String,
    val markupId: String,
    val name: String,
    val totalCount: Int,
    val products: List<RecommendedProduct>
) {
    data class RecommendedProduct(
        val id: String,
        val articul: String?,
        val image: String,
        val isAvailable: Boolean,
        val name: String,
        val prices: Price,
        val discount: Int,
        val countInStock: Int,
        val category: String,
        val categoryId: String,
        val rating: Float
    )
}
