package ru.telbevia.app.presentation.mappers

import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.domain.CartTrackingModel

/**
 * The older screens' cart tracking model, read from the cart the BFF answers: its available items
 * with their quantities, a missing old price falling back to the new one.
 */
fun toCartTrackingModel(model: CartModel): CartTrackingModel = CartTrackingModel(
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

fun CartModel.cartTrackingModel(): CartTrackingModel = toCartTrackingModel(this)
