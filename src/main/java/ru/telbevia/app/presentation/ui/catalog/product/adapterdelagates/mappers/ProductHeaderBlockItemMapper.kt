/*
 * Builds the header block of the product screen from the image header: a purchase-count text
 * picked by quantity plural rules, the images, and three media preview URLs.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductHeaderBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * Null video, 360 and AR preview URLs become empty strings, so the item never holds null for them.
 */
fun Product.toHeaderBlockItem(resourceManager: ResourceManager): ProductHeaderBlockItem =
    ProductHeaderBlockItem(
        purchaseStatusText = resourceManager.getQuantityString(
            R.plurals.product_purchased_times_kt3,
            imageHeader.numberPurchases
        ),
        images = imageHeader.images,
        videoUrl = imageHeader.previewVideo.orEmpty(),
        model3dPreviewUrl = imageHeader.preview360.orEmpty(),
        previewArUrl = imageHeader.previewAr.orEmpty()
    )
