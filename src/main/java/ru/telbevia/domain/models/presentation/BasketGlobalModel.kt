/*
 * Holds a mutable basket summary, and each map overload overwrites it from a different cart
 * source: a domain Cart, a list of tracking entries, or a CartUiModel's available items. Every
 * overload recomputes count as the total of quantities and rebuilds items from article and
 * quantity only. The overloads differ only in how totalPrice is obtained.
 */
package ru.telbevia.domain.models.presentation

import ru.telbevia.domain.models.domain.Cart
import ru.telbevia.domain.models.presentation.datanotifier.CartTrackingModel

data class BasketGlobalModel(
    var count: Int = 0,
    var items: List<Item> = mutableListOf(),
    var totalPrice: Int = 0
) {

    /**
     * None of the map overloads sets totalPrice on an Item, so it keeps its default of 0.
     */
    data class Item (
        var articul: String = "",
        var quantity: Int = 0,
        var totalPrice: Int? = 0
    )

    fun map(cart: Cart) {
        /**
         * count is total units, not distinct lines; for example, lines with quantities 2 and 3
         * give 5.
         */
        count = cart.items.sumBy {
            it.quantity
        }

        items = cart.items.map {
            Item(
                it.articul,
                it.quantity
            )
        }

        /**
         * The domain Cart's total is copied as-is rather than recomputed.
         */
        totalPrice = cart.totalPrice
    }

    fun map(itemsCart: List<CartTrackingModel.Cart>) {
        count = itemsCart.sumBy {
            it.quantity
        }

        items = itemsCart.map {
            Item(
                it.articul,
                it.quantity
            )
        }

        // Each line contributes quantity times its new price; for example, 3 units at 100 add 300.
        totalPrice = itemsCart.sumBy {
            (it.quantity.times(it.prices.new))
        }
    }

    fun map(model: CartUiModel) {
        count = model.availableItems.sumBy {
            it.quantity
        }

        items = model.availableItems.map {
            Item(
                it.article,
                it.quantity
            )
        }

        // This sums each line's precomputed summary.new instead of multiplying quantity by price.
        totalPrice = model.availableItems.sumBy {
            it.summary.new
        }
    }
}
