/*
 * Builds the set block for a product made of several items. It holds a warning when any base item
 * is short, an optional button title chosen by complect type, and one row per base item with its
 * prices and a computed discount. Prices are converted with toInt before being passed to
 * MathUtils.discount. The item list always starts collapsed.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvvm.catalog.product.details.getComplectType
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductItemsSetItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSetBlockItem
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.utils.MathUtils

internal fun Product.toSetBlockItem(
    resourceManager: ResourceManager
) = ProductSetBlockItem(
    mainProductId = productId,
    informerText = if (set?.baseItems?.any { baseItem -> !baseItem.enough } == true) {
        resourceManager.getString(R.string.product_details_complete_set_not_available)
    } else {
        null
    },
    showAdditionalItemsButtonText = when (getComplectType()) {
        // Type 3 selects the build-your-set title and type 2 the accessories title. Any other
        // value leaves the button text null.
        3 -> resourceManager.getString(R.string.buuld_your_set_additional_products_title)
        2 -> resourceManager.getString(R.string.accessories_additional_products_title)
        else -> null
    },
    setProductList = set?.baseItems?.map { baseItem ->
        ProductItemsSetItem(
            articul = baseItem.articul,
            image = baseItem.image,
            name = baseItem.title,
            newPrice = baseItem.priceNew,
            oldPrice = baseItem.priceOld,
            discountValue = MathUtils.discount(
                baseItem.priceNew.toInt(),
                baseItem.priceOld.toInt()
            ),
            quantityInSet = baseItem.quantity,
            enough = baseItem.enough,
            statusText = baseItem.statusText,
        )
    }.orEmpty(),
    isProductListExpanded = false
)
