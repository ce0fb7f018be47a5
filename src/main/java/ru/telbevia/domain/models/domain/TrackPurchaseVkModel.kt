/*
 * A list of purchased items, each with an articul, price and quantity.
 */
package ru.telbevia.domain.models.domain

data class TrackPurchaseVkModel(
    val items: List<PurchaseItem>
) {
    data class PurchaseItem(
        val articul: String,
        val price: Int,
        val quantity: Int
    )
}
