/*
 * Holds an immutable cart snapshot, whose articul and quantity pairs BasketGlobalModel copies.
 */
package ru.telbevia.app.domain.global.models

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
