/*
 * Copies a collection block and sets isLoading from the given in-cart button state on each product
 * the predicate accepts. Unmatched products are kept unchanged, and a null products list stays
 * null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton

internal class ProductCollectionInCartUpdater(
    private val predicate: (SmallProductItem) -> Boolean,
    private val state: InCartOvalButton.State
) : (ProductCollectionBlockItem) -> ProductCollectionBlockItem {
    override fun invoke(item: ProductCollectionBlockItem): ProductCollectionBlockItem {
        return item.copy(
            products = item.products?.map {
                if (predicate(it)) {
                    // Only the LOADING state sets isLoading to true; every other state clears it.
                    it.copy(isLoading = (state == InCartOvalButton.State.LOADING))
                } else it
            }
        )
    }
}
