/*
 * Sends a review vote for a product, then records it in analytics, taking the comment id, rate and
 * source from the click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnVoteReviewClick
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product

class VoteReviewVoteLambda(
    private val model: ProductDetailsViewModel,
    private val product: Product,
    private val click: OnVoteReviewClick,
) {
    suspend operator fun invoke() {
        model.voteFeedbackUseCase.voteFeedback(
            feedbackId = click.commentId,
            articul = product.articul,
            productId = product.productId,
            rate = click.rate.toByte()
        )
        // Runs only if voteFeedback returns normally, so a thrown failure skips tracking; only a
        // rate of exactly -1 counts as negative, any other as positive.
        model.analytics.trackVote(
            answer = if (click.rate == -1) EventValue.Vote.NEGATIVE else EventValue.Vote.POSITIVE,
            type = click.from
        )
    }
}
