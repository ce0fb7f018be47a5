/*
 * Builds numbered info items from strings, numbering from one by list position: ["a", "b"] becomes
 * items numbered 1 and 2.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items.SplitPayInfoNumericItem

fun toNumericItem(
  number: Int,
  info: String
) = SplitPayInfoNumericItem(
  number = number,
  info = info
)

fun List<String>.toNumericItems() =
  mapIndexed { index, s -> toNumericItem(index + 1, s) }
