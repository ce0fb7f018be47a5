/*
 * Fetches one page of product reviews, passing all four arguments in the same order to
 * getCommentsPage and returning its result.
 */
package ru.telbevia.app.domain.useCase.catalog.product.feedback

import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository

class GetProductReviewsUseCase(
    private val repository: ProductFeedbackRepository
) {

    suspend fun getReviews(
        productId: String,
        articul: String,
        page: Int,
        showCommentsByArticle: Boolean
    ) = repository.getCommentsPage(productId, articul, page, showCommentsByArticle)
}
