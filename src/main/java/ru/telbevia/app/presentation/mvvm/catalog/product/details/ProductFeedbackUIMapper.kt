/*
 * Maps a product's feedback data into the single feedback block item shown on the product screen,
 * with reviews and questions converted by their own list mappers.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toQuestionItems
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toReviewItems
import ru.telbevia.domain.models.domain.Product

object ProductFeedbackUIMapper {

    /**
     * A null review or question list becomes an empty list. The counts come from the totals, not
     * from the list sizes.
     */
    fun Product.Feedback.toFeedbackBlockItem(resourceManager: ResourceManager) = ProductFeedbackBlockItem(
        rating = rating,
        reviewsCount = totalFeedbackCount,
        questionsAndAnswersCount = totalFaqCount,
        reviews = feedbackList?.toReviewItems().orEmpty(),
        questionsAndAnswers = faqList?.toQuestionItems(resourceManager).orEmpty(),
        isFeedbackLoaded = isFeedbackLoaded
    )
}
