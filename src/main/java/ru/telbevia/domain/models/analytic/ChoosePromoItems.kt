/*
 * Carries promo, category and item fields, all nullable, with the item price as an Int.
 */
package ru.telbevia.domain.models.analytic

data class ChoosePromoItems(
    val promoId: String?,
    val promoType: String?,
    val promoName: String?,
    val categoryId: String?,
    val categoryName: String?,
    val itemId: String?,
    val itemName: String?,
    val itemPrice: Int?
)
