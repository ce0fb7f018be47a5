/*
 * Maps feedback entries to review items one by one, keeping their order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductReviewItem
import ru.telbevia.domain.models.domain.Product

fun List<Product.Feedback.FeedbackItem>.toReviewItems(): List<ProductReviewItem> = this.map { it.toReviewItem() }

/**
 * A null avatar becomes an empty string and null images become an empty list; client becomes the
 * name, comment the review, and the vote counts become likes and dislikes.
 */
fun Product.Feedback.FeedbackItem.toReviewItem(): ProductReviewItem = ProductReviewItem(
    id = id,
    name = client,
    isVerify = isVerifiedUser,
    image = avatarUrl ?: "",
    date = date,
    review = comment,
    reviewOptions = option,
    rating = rating,
    likes = voteGood,
    dislikes = voteBad,
    photoUrls = images.orEmpty(),
    moreCommentsUrl = moreComments
)
