/*
 * Builds the photo-review block from users' photos in the product feedback, pairing each small
 * photo with its full photo; a null photo list gives an empty block.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPhotoReviewItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPhotoReviewsBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toPhotoReviewsBlockItem() = ProductPhotoReviewsBlockItem(
    feedback.usersPhotos?.map { userPhoto ->
        ProductPhotoReviewItem(userPhoto.smallPhoto, userPhoto.photo)
    }.orEmpty()
)
