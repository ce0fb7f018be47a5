/*
 * Models a reviews response for kotlinx.serialization as a rating summary plus feedback items
 * reused from the product model.
 */
package ru.telbevia.app.data.global.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.ProductNetModel

/**
 * Both fields default to null, so a payload without "total" or "feedbackList" still decodes.
 */
@Serializable
data class ReviewsResponseNet(
    @SerialName("total")
    val reviewHeader: ProductReviewHeaderNetModel? = null,
    @SerialName("feedbackList")
    val reviews: List<ProductNetModel.FeedbackNetModel.FeedbackItemNetModel>? = null
) {
    /**
     * Only rating is required, and photos and per-star counts may be absent.
     */
    @Serializable
    data class ProductReviewHeaderNetModel(
        val rating: Float,
        val photos: List<String>? = null,
        val quantityByRating: QuantityByRatingNetModel? = null,
    ) {
        /**
         * All five counts are required, and the last three read the keys "three", "four" and
         * "five".
         */
        @Serializable
        data class QuantityByRatingNetModel(
            val one: Int,
            val two: Int,
            @SerialName("three")
            val third: Int,
            @SerialName("four")
            val fourth: Int,
            @SerialName("five")
            val fifth: Int
        )
    }
}
