/*
 * Reports a long press on a product item to the presenter as a request to change its cart state.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.domain.models.domain.ProductSmall

internal class ProductItemLongClick(
    private val fragment: ProductsFragment
) : (ProductSmall, Boolean, String?, String?) -> Unit {

    override fun invoke(
        product: ProductSmall,
        inCart: Boolean,
        externalBlockName: String?,
        blockName: String?
    ) {
        // inCart moves after the block names here, and the final false is what sets this apart
        // from ProductItemClick.
        fragment.presenter.changeCartItem(product, externalBlockName, blockName, inCart, false)
    }
}
