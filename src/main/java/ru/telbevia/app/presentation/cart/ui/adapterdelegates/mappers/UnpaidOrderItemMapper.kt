/*
 * Maps unpaid orders into cart list items in two shapes. toUnpaidOrderItems keeps orders whose
 * expiry timer has not run out and shows up to three product images plus a counter for the rest.
 * toUnpaidOrderListItems filters by a rule the caller picks and wraps the remaining orders into
 * one list item of redesign rows.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UnpaidOrderItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UnpaidOrderItemRedesign
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UnpaidOrderListItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UnpaidOrderMoreProductsItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UnpaidOrdersProductItem
import ru.telbevia.app.presentation.utills.TimerUtils
import ru.telbevia.core_ui.convertDateFormat
import ru.telbevia.domain.models.domain.UnpaidOrdersModel
import java.util.Locale

private val russianLocale = Locale("ru")

/**
 * An order counts as expired when TimerUtils formats its remaining time as exactly "00:00:00".
 */
private fun String.isNotExpired(): Boolean = TimerUtils.formatTimeUntil(this) != "00:00:00"

/**
 * True keeps orders with a positive orderExpirationInterval; false falls back to the expireDT
 * timer.
 */
private fun UnpaidOrdersModel.Order.isActiveOrder(useIntervalExpiration: Boolean): Boolean =
    if (useIntervalExpiration) {
        orderExpirationInterval > 0
    } else {
        expireDT.isNotExpired()
    }

/**
 * Reads a day, month-name, year date with Russian month names and writes it as dd.MM.yy; a null
 * result from convertDateFormat becomes an empty string.
 */
private fun String.formatOrderDate(): String {
    return convertDateFormat(
        inputDateTime = this,
        inputPattern = "d MMMM yyyy",
        outputPattern = "dd.MM.yy",
        inputLocale = russianLocale
    ) ?: ""
}

/**
 * Returns null when orders is null, and always uses the expireDT timer rule.
 */
fun UnpaidOrdersModel.toUnpaidOrderItems(): List<UnpaidOrderItem>? {
    return orders?.filter { it.expireDT.isNotExpired() }?.map {
        val productsSize = it.items.size
        val productsLimit = 3
        // Five products give three visible and two hidden, so a more-products item counting 2 is
        // appended; three or fewer add none.
        val visibleProductsSize = if (productsSize > productsLimit) {
            productsLimit
        } else {
            productsSize
        }
        val hiddenProductsSize = productsSize - visibleProductsSize
        // Each article must parse as a Long, or toLong throws.
        val products = it.items
            .take(visibleProductsSize)
            .map { item ->
                UnpaidOrdersProductItem(
                    id = item.article.toLong(),
                    image = item.image
                )
            }
            .toMutableList<Any>().apply {
                if (hiddenProductsSize > 0) {
                    add(
                        UnpaidOrderMoreProductsItem(
                            moreProductsCount = hiddenProductsSize
                        )
                    )
                }
            }

        UnpaidOrderItem(
            orderUID = it.orderUID,
            orderID = it.orderID,
            date = it.date,
            expireDT = it.expireDT,
            totalSum = it.totalSum,
            currency = it.currency,
            totalQuantity = it.totalQuantity,
            items = products
        )
    }
}

fun UnpaidOrdersModel.toUnpaidOrderListItems(useIntervalExpiration: Boolean): List<Diffable<Long>> {
    val activeOrders = orders
        ?.filter { it.isActiveOrder(useIntervalExpiration) }
        .orEmpty()

    // No active orders yields an empty list rather than a wrapper with no rows.
    if (activeOrders.isEmpty()) return emptyList()

    return listOf(
        UnpaidOrderListItem(
            items = activeOrders.toRedesignItems(useIntervalExpiration)
        )
    )
}

private fun List<UnpaidOrdersModel.Order>.toRedesignItems(useIntervalExpiration: Boolean): List<Diffable<Long>> =
    map { order ->
        val firstItem = order.items.firstOrNull()
        // The row id is the hash of orderUID, and only the first product's image is kept, null for
        // an order with no items.
        UnpaidOrderItemRedesign(
            id = order.orderUID.hashCode().toLong(),
            orderID = order.orderID,
            date = order.date.formatOrderDate(),
            expireDT = order.expireDT,
            orderExpirationInterval = order.orderExpirationInterval,
            useIntervalExpiration = useIntervalExpiration,
            totalSum = order.totalSum,
            currency = order.currency,
            totalQuantity = order.totalQuantity,
            firstProductImage = firstItem?.image,
        )
    }
