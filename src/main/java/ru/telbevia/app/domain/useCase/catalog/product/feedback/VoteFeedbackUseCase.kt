/*
 * Records a vote on a feedback comment by forwarding the comment id, articul, product id and rate
 * to voteReview, returning nothing.
 */
package ru.telbevia.app.domain.useCase.catalog.product.feedback

import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository

class VoteFeedbackUseCase(
    private val repository: ProductFeedbackRepository
) {

    suspend fun voteFeedback(commentId: Long, articul: String, productId: String, rate: Byte) {
        repository.voteReview(commentId, articul, productId, rate)
    }
}
