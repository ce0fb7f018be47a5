/*
 * Copies a RecBlockDI and gives each product the predicate accepts the in-cart button state
 * unchanged, unlike ProductCollectionInCartUpdater, which reduces it to a loading flag. Other
 * products stay unchanged, and a null products list stays null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem

internal class RecBlockInCartUpdater(
    private val predicate: (ProductItem<*>) -> Boolean,
    private val state: InCartOvalButton.State
) : (RecBlockDI) -> RecBlockDI {
    override fun invoke(item: RecBlockDI): RecBlockDI {
        return item.copy(
            products = item.products?.map {
                if (predicate(it)) {
                    it.copy(inCartBtnState = state)
                } else it
            }
        )
    }
}
