/*
 * Builds the feedback block from product feedback, mapping each entry to a review item and using
 * an empty list when the entry list is null.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.Feedback.toFeedbackBlockItem(): ProductFeedbackBlockItem = ProductFeedbackBlockItem(
    rating = rating,
    items = feedbackList?.toReviewItems() ?: listOf(),
    feedback = this
)
