package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.CartTrackingModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * The registered order's cart for the add-to-basket tracker: a null cart gives an empty list, and
 * the total is the order's.
 */
fun OrderRegistrationUiModel.toCartTrackingModel(): CartTrackingModel = CartTrackingModel(
    cart = cart
        ?.map {
            CartTrackingModel.Cart(
                id = it.id,
                articul = it.articul,
                productId = it.productId,
                name = it.name,
                prices = CartTrackingModel.Cart.Prices(new = it.prices.new, old = it.prices.old),
                quantity = it.quantity,
            )
        }
        ?: emptyList(),
    totalCost = totalCost,
)
