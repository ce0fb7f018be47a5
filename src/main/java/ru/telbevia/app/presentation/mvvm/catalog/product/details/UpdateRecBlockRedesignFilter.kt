/*
 * Filter object for redesigned rec block items that accepts every item.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI

object UpdateRecBlockRedesignFilter : (RecBlockDI) -> Boolean {
    override fun invoke(it: RecBlockDI): Boolean = true
}
