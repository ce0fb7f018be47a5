/*
 * Wraps each payment-date string in a SberSplitDatesItem that pairs it with its position in the
 * list.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit

import ru.telbevia.app.presentation.checkout.adapterdelegates.SberSplitDatesItem

fun mapToDatesItems(items: List<String>): List<SberSplitDatesItem> {
    return items.mapIndexed { index, value ->
        SberSplitDatesItem(
            index,
            value
        )
    }
}
