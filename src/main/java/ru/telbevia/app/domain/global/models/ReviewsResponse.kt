package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.Product

/**
 * Both fields are nullable; callers must handle a missing header or list.
 */
data class ReviewsResponse(
    val reviewHeader: ProductReviewHeader?,
    val reviews: List<Product.Feedback.FeedbackItem>?
) {
    data class ProductReviewHeader(
        val rating: Float,
        val photos: List<String>?,
        val ratings: List<QuantityByRating>
    ) {
        data class QuantityByRating(
            val value: Int,
            val count: Int
        )
    }
}
