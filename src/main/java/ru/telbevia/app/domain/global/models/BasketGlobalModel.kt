/*
 * Keeps a mutable basket summary that either Cart or a list of CartTrackingModel.Cart entries can
 * refresh. Each map call overwrites count, items and totalPrice in place.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.CartTrackingModel

data class BasketGlobalModel (
    var count: Int = 0,
    var items: List<Item> = mutableListOf(),
    var totalPrice: Int = 0
) {
    data class Item (
        var articul: String = "",
        var quantity: Int = 0,
        var totalPrice: Int? = 0
    )

    /**
     * The new items keep their default per-item totalPrice of 0, and totalPrice is taken from the
     * cart as given.
     */
    fun map(cart: Cart) {
        count = cart.items.sumOf { it.quantity }
        items = cart.items.map { Item(articul = it.articul, quantity = it.quantity) }
        totalPrice = cart.totalPrice
    }

    /**
     * For example, a quantity of 2 at price 100 plus a quantity of 1 at price 50 gives a count of
     * 3 and a totalPrice of 250.
     */
    fun map(itemsCart: List<CartTrackingModel.Cart>) {
        count = itemsCart.sumOf { it.quantity }
        items = itemsCart.map { Item(articul = it.articul, quantity = it.quantity) }
        totalPrice = itemsCart.sumOf { it.prices.new * it.quantity }
    }
}
