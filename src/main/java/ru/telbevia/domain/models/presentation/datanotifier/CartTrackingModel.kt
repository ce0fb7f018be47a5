/*
 * Nests cart lines, each with ids, articul, name, quantity and a new/old price pair, under an Int
 * total cost.
 */
package ru.telbevia.domain.models.presentation.datanotifier

data class CartTrackingModel(val cart: List<Cart>, val totalCost: Int) {
    data class Cart(
        val id: String,
        val articul: String,
        val productId: String,
        val name: String,
        val prices: Prices,
        val quantity: Int
    ) {
        /**
         * Prices are plain Ints, like totalCost.
         */
        data class Prices(val new: Int, val old: Int)
    }
}
