/*
 * Pairs a category's name and id with a promo's type, id and name, all nullable.
 */
package ru.telbevia.domain.models.analytic

data class ClickPromoItemsCategory(
    val categoryName: String?,
    val categoryId: String?,
    val promoType: String?,
    val promoId: String?,
    val promoName: String?
)
