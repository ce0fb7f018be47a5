/*
 * Rebuilds a product collection block so that each product shows the cart quantity returned with
 * an add-to-basket click and is no longer loading.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toIdString
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

private class AddToBasketItemMapper(
    private val click: AddToBasketClick
) : (ProductCollectionBlockItem) -> ProductCollectionBlockItem {

    override fun invoke(item: ProductCollectionBlockItem): ProductCollectionBlockItem {
        // A product's id string is matched against each cart entry's articul, and a product with
        // no match or no cart gets 0. For example, cart [A:2] turns products A and B into 2 and 0.
        val products = item.products?.map { product ->
            val quantity = click.productResponse?.cart
                ?.firstOrNull { product.toIdString() == it.articul }
                ?.quantity
                ?: 0
            product.copy(quantity = quantity, isLoading = false)
        }
        // A null products list stays null.
        return item.copy(products = products)
    }
}
