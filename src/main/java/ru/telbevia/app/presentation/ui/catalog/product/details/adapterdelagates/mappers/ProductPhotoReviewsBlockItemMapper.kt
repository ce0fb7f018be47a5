/*
 * Builds the photo-review block for a product's details screen from the feedback's user photos.
 * Each photo becomes one item that carries the caller's customSize.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPhotoReviewItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPhotoReviewsBlockItem
import ru.telbevia.domain.models.domain.Product

internal fun Product.toPhotoReviewsBlockItem(
    customSize: Int,
    showTitle: Boolean,
): ProductPhotoReviewsBlockItem {
    // A null photo list gives an empty item list instead of null, so a block is still built.
    return ProductPhotoReviewsBlockItem(
        productPhotoReviewItems = feedback.usersPhotos?.map { photo ->
            ProductPhotoReviewItem(
                smallPhoto = photo.smallPhoto,
                photo = photo.photo,
                customSize = customSize,
            )
        } ?: emptyList(),
        showTitle = showTitle
    )
}
