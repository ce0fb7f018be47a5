/*
 * Converts cart data from the domain, UI and order models into the tracking and basket models,
 * filling defaults where sources allow nulls. The tracking model keeps only available items and
 * takes totalCost from the discounted total. Where the source has no separate product id, the item
 * id fills both id and productId. Basket models built from tracking or order data get count by
 * summing quantities and totalPrice by summing quantity times new price.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.CartTrackingModel

fun toBasketGlobalModel(model: CartUiModel): BasketGlobalModel {
    val items = model.availableItems.map {
        BasketGlobalModel.Item(it.article, it.quantity)
    }
    // Unavailable items are appended after available ones and are built without a quantity
    // argument.
    val unavailableItems = model.unavailableItems.map {
        BasketGlobalModel.Item(it.article)
    }
    return BasketGlobalModel(
        count = model.itemsQuantity,
        items = items + unavailableItems,
        totalPrice = (model.totals.withDiscount ?: model.totals.withoutDiscount),
    )
}

fun trackingToBasketGlobalModel(model: CartTrackingModel): BasketGlobalModel = BasketGlobalModel(
    count = model.cart.sumOf { it.quantity },
    items = model.cart.map {
        BasketGlobalModel.Item(it.articul, it.quantity)
    },
    totalPrice = model.cart.sumOf { it.quantity * it.prices.new },
)

fun cartModelToTracking(model: CartModel): CartTrackingModel = CartTrackingModel(
    cart = model.availableItems.map {
        CartTrackingModel.Cart(
            id = it.id,
            articul = it.article.orEmpty(),
            productId = it.id,
            name = it.name,
            prices = CartTrackingModel.Cart.Prices(
                new = it.prices.new,
                old = it.prices.old ?: it.prices.new,
            ),
            quantity = it.quantity,
        )
    },
    totalCost = model.totals.withDiscount.intOrZero(),
)

fun cartUiToTracking(model: CartUiModel): CartTrackingModel = CartTrackingModel(
    cart = model.availableItems.map {
        CartTrackingModel.Cart(
            id = it.id,
            articul = it.article,
            productId = it.id,
            name = it.name,
            prices = CartTrackingModel.Cart.Prices(
                new = it.prices.new,
                old = it.prices.old,
            ),
            quantity = it.quantity,
        )
    },
    totalCost = model.totals.withDiscount.intOrZero(),
)

/**
 * A null cart gives an empty tracking cart, while totalCost is copied unchanged.
 */
fun orderRegistrationToTracking(model: OrderRegistrationUiModel): CartTrackingModel = CartTrackingModel(
    cart = model.cart
        ?.map {
            CartTrackingModel.Cart(
                id = it.id,
                articul = it.articul,
                productId = it.productId,
                name = it.name,
                prices = CartTrackingModel.Cart.Prices(
                    new = it.prices.new,
                    old = it.prices.old,
                ),
                quantity = it.quantity,
            )
        }
        ?: emptyList(),
    totalCost = model.totalCost,
)

/**
 * Mutates the receiver in place, and a null cart resets it to count 0, no items and totalPrice 0.
 */
fun BasketGlobalModel.fillFromOrderRegistration(model: OrderRegistrationUiModel) {
    count = model.cart?.sumOf { it.quantity } ?: 0
    items = model.cart
        ?.map {
            BasketGlobalModel.Item(it.articul, it.quantity)
        }
        ?: emptyList()
    totalPrice = model.cart?.sumOf { it.quantity * it.prices.new } ?: 0
}
