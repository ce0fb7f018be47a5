/*
 * Builds a product's feedback summary from an optional network feedback block. Counts and rating
 * are defaulted through orZeroInt and orZeroFloat, and user photos go through a private helper.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product

class FeedbackMapper {

    /**
     * Copies the full and small photo links of a single user image.
     */
    private fun mapUsersPhoto(
        userImages: ProductNetModel.FeedbackNetModel.UsersPhotoItem
    ): Product.Feedback.UsersPhotoItem =
        Product.Feedback.UsersPhotoItem(
            photo = userImages.photo,
            smallPhoto = userImages.smallPhoto
        )

    /**
     * A null feed still yields a Feedback object. usersPhotos stays null, rather than empty, when
     * the feed or its photo list is null.
     */
    fun mapFeedback(feed: ProductNetModel.FeedbackNetModel?): Product.Feedback {
        val totalFeedbackCount = feed?.totalFeedbackCount.orZeroInt()
        val rating = feed?.rating.orZeroFloat()
        val totalFaqCount = feed?.totalFaqCount.orZeroInt()
        val usersPhotoList = feed?.usersPhoto?.map(::mapUsersPhoto)
        return Product.Feedback(
            totalFeedbackCount = totalFeedbackCount,
            rating = rating,
            totalFaqCount = totalFaqCount,
            usersPhotos = usersPhotoList
        )
    }
}
