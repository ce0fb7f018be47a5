/*
 * Builds the set block of a product: an informer message when a base item of the set is short, a
 * title chosen by the complect type, and one item per base item of the set.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getComplectType
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductItemsSetItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductSetBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * The informer text is set when any base item has enough false; a null set, a null list or all
 * items being enough leaves it null. Items keep base-item order, and a null set yields none.
 */
fun Product.toSetBlockItem(resourceManager: ResourceManager): ProductSetBlockItem =
    ProductSetBlockItem(
        id = productId,
        informer = if (set?.baseItems?.any { !it.enough } == true) {
            resourceManager.getString(R.string.product_details_complete_set_not_available)
        } else {
            null
        },
        title = getComplectType().let { complexType ->
            // 2 - accessories, 3 - build-your-own set
            when (complexType) {
                // Complect types other than 2 and 3 leave the title null.
                2 -> resourceManager.getString(R.string.accessories_additional_products_title)
                3 -> resourceManager.getString(R.string.buuld_your_set_additional_products_title)
                else -> null
            }
        },
        items = set?.baseItems?.map { baseItem ->
            ProductItemsSetItem(
                alternativeId = baseItem.articul,
                imageSrc = baseItem.image,
                itemTitle = baseItem.title,
                currentPrice = baseItem.price,
                oldPrice = baseItem.price,
                quantity = baseItem.quantity,
                isAvailable = baseItem.enough,
                statusText = baseItem.statusText
            )
        }.orEmpty()
    )
