/*
 * Returns a copy of a recommendation block with every product's in-cart button reset to the
 * default state; a null product list stays null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton

private object InCartResetMapper : (RecBlockDI) -> RecBlockDI {
    override fun invoke(item: RecBlockDI): RecBlockDI =
        item.copy(products = item.products?.map { product ->
            product.copy(inCartState = InCartOvalButton.State.DEFAULT)
        })
}
