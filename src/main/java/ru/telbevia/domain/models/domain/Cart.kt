/*
 * Cart snapshot with item count, total price and per-articul quantities.
 */
package ru.telbevia.domain.models.domain

data class Cart(
    val count: Int,
    val items: List<Item>,
    val totalPrice: Int
) {
    data class Item(
        val articul: String,
        val quantity: Int
    )
}
