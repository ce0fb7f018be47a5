/*
 * True when the RecBlockDI's products include any item that the wrapped predicate accepts. A null
 * or empty products list yields false.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem

internal class RecBlockContainsMatch(
    private val predicate: (ProductItem<*>) -> Boolean
) : (RecBlockDI) -> Boolean {

    override fun invoke(recItem: RecBlockDI): Boolean {
        return recItem.products?.any(predicate) ?: false
    }
}
