/*
 * Maps the unpaid-orders response into UnpaidOrdersModel, rebuilding each order together with its
 * item list and its optional activity block.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.domain.models.data.UnpaidOrdersResponse
import ru.telbevia.domain.models.domain.UnpaidOrdersModel

/**
 * A null orders list stays null rather than becoming empty, and activity stays null when the order
 * has none. The source field deeplinkUrl feeds the model's deeplinkUri, while every other field
 * keeps its name.
 */
fun UnpaidOrdersResponse.toUnpaidOrdersModel(): UnpaidOrdersModel {
    return UnpaidOrdersModel(
        orders = orders?.map { order ->
            UnpaidOrdersModel.Order(
                orderUID = order.orderUID,
                orderID = order.orderID,
                date = order.date,
                expireDT = order.expireDT,
                orderExpirationInterval = order.orderExpirationInterval,
                totalSum = order.totalSum,
                currency = order.currency,
                totalQuantity = order.totalQuantity,
                items = order.items.map { item ->
                    UnpaidOrdersModel.Order.Item(
                        article = item.article,
                        quantity = item.quantity,
                        name = item.name,
                        image = item.image
                    )
                },
                activity = order.activity?.let { activity ->
                    UnpaidOrdersModel.Order.Activity(
                        isActivityStartAllowed = activity.isActivityStartAllowed,
                        title = activity.title,
                        deeplinkUri = activity.deeplinkUrl
                    )
                },
            )
        }
    )
}
