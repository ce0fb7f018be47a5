/*
 * Holds promo, category and item identifiers and names plus an integer item price, with every
 * field nullable so partial data can still be built.
 */
package ru.telbevia.domain.models.analytic

data class ClickPromoItems(
    val promoId: String?,
    val promoType: String?,
    val promoName: String?,
    val categoryId: String?,
    val categoryName: String?,
    val itemId: String?,
    val itemName: String?,
    val itemPrice: Int?
)
