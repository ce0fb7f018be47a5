/*
 * One product inside a stock block, with prices and maximum discount.
 */
package ru.telbevia.domain.models.domain

data class StockProductModel(
    val id: String,
    val articul: String?,
    val image: String,
    val prices: Price,
    val maxDiscount: Int
)
