/*
 * Analytics event data with set prices, a goods count and several lists. Only articuls may contain
 * null entries.
 */
package ru.telbevia.domain.models.analytic.recommended_products

data class AddSetEvent(
    val articuls: List<String?>,
    val sellerName: String,
    val categories: List<String>,
    val discount: Int,
    val priceNew: Int,
    val priceOld: Int,
    val quantityGoods: Int,
    val names: List<String>,
    val markupId: String?,
)
