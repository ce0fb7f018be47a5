/*
 * Assembles the product feedback block from the product's feedback data. The reviews list starts
 * with an optional colour-tab item, then an optional photo strip, then the review items. FAQ items
 * and the counters are taken from the same feedback.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toFeedbackBlockItem(
    resourceManager: ResourceManager,
    selectedAll: Boolean = true
): ProductFeedbackBlockItem {
    val rating = feedback.rating
    val totalFeedbackCount = feedback.totalFeedbackCount
    val totalFaqCount = feedback.totalFaqCount
    val feedbackTabs =
        buildList {
            // Colour tabs are added only when the product has colours and at least one review, and
            // they always come first.
            if (!colors.isNullOrEmpty() && feedback.totalFeedbackCount > 0) {
                add(ProductFeedbackByColorTabsItemMapper.toColorTabsItem(this@toFeedbackBlockItem, selectedAll))
            }
            feedback.usersPhotos?.takeIf { it.isNotEmpty() }?.let {
                // The photo strip goes after the tabs and before the reviews. A null or empty
                // photo list adds nothing.
                addAll(listOf(toPhotoReviewsBlockItem(R.dimen.dimen_96, false)))
            }
            addAll(feedback.feedbackList?.toReviewItems().orEmpty())
        }
    val feedbackQuestions = feedback.faqList?.toQuestionItems(resourceManager).orEmpty()
    val isFeedbackLoaded = feedback.isFeedbackLoaded
    return ProductFeedbackBlockItem(
        rating = rating,
        reviewsCount = totalFeedbackCount,
        questionsAndAnswersCount = totalFaqCount,
        reviews = feedbackTabs,
        questionsAndAnswers = feedbackQuestions,
        isFeedbackLoaded = isFeedbackLoaded
    )
}
