/*
 * Wraps each string as an info item, keeping list order, so an empty list yields an empty list.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items.SplitPayInfoItem

fun String.toSplitPayInfoItem() = SplitPayInfoItem(
  info = this
)

fun List<String>.toSplitPayInfoItems() = map { it.toSplitPayInfoItem() }
