/*
 * Reports a tap on a product in the popular offers block to the products presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

internal class PopularProductClick(
    private val fragment: ProductsFragment
) : (ProductSmall, String?, String?) -> Unit {

    override fun invoke(
        product: ProductSmall,
        externalBlockName: String?,
        blockName: String?
    ) {
        // Takes articul and id from the product, passes null as the third argument, and tags the
        // click as POPULAR_OFFERS.
        fragment.presenter.onProductClick(
            product.articul,
            product.id,
            null,
            externalBlockName,
            blockName,
            retailRocketType = RetailRocketType.POPULAR_OFFERS,
        )
    }
}
