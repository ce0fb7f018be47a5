/*
 * Describes a cart as a list of line items, each with its prices and quantity, plus an integer
 * total cost.
 */
package ru.telbevia.domain.models.domain

data class CartTrackingModel(
    val cart: List<Cart>,
    val totalCost: Int
) {
    data class Cart(
        val id: String,
        val articul: String,
        val productId: String,
        val name: String,
        val prices: Prices,
        val quantity: Int,
    ) {
        /**
         * Holds two integer prices for each item, named new and old.
         */
        data class Prices(
            val new: Int,
            val old: Int
        )
    }
}
