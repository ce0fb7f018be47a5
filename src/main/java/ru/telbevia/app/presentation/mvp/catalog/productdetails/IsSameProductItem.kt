/*
 * Predicate that finds a product tile whose ProductSmall data matches by articul first, or else by
 * id against guid.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.domain.ProductSmall

@Suppress("UNCHECKED_CAST")
class IsSameProductItem(
    private val articul: String,
    private val guid: String
) : Function1<ProductItem<*>, Boolean> {
    override fun invoke(product: ProductItem<*>): Boolean {
        // With null data, both checks compare null to a non-null string and give false.
        val item = product.data as ProductSmall?
        return if (item?.articul == articul)
            return true
        else
            item?.id == guid
    }
}
