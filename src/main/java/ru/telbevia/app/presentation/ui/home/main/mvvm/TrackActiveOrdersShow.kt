/*
 * Reports the active orders being shown to analytics, flattening the order list into strings
 * joined with ", ".
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.data.global.network.model.orders.MyOrdersMainShortResponse
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isNotNullOrEmpty

internal fun trackActiveOrdersShow(
    response: MyOrdersMainShortResponse,
    model: MainViewModel
) {

    // A null list gives empty strings and zero amount. Counts and statuses keep one entry per
    // order, with a missing title becoming "nd", but numbers skip orders without an id. For
    // example, item counts 3 and 1 give "3, 1".
    model.analytics().trackActiveOrdersShow(
        activeOrdersCount = response.orders?.map { it.itemCount }?.joinToString() ?: "",
        activeOrdersNumbers = response.orders
            ?.filter { it.orderId.isNotNullOrEmpty() }
            ?.joinToString { it.orderId ?: "" } ?: "",
        activeOrdersStatuses = response.orders?.joinToString { it.title ?: "nd" } ?: "",
        userId = "",
        activeOrdersAmount = response.orders?.size.intOrZero()
    )
}
