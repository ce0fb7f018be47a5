/*
 * Fetches one page of product questions by passing the product id, articul, page number and filter
 * unchanged to the feedback repository's getFeedback.
 */
package ru.telbevia.app.domain.useCase.catalog.product.feedback

import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository

class GetProductQuestionsUseCase(
    private val repository: ProductFeedbackRepository
) {

    suspend fun getQuestions(
        productId: String,
        articul: String,
        page: Int,
        filter: FeedbackFilterType
    ) = repository.getFeedback(productId, articul, page, filter)
}
