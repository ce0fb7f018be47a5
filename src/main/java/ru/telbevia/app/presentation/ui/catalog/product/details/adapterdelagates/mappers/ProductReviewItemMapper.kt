/*
 * Converts review feedback into display items, copying author, rating and vote counts. The two
 * vote flags are reduced to one voted state, and the list helper maps each review the same way.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductReviewItem
import ru.telbevia.domain.models.domain.Product

internal fun Product.Feedback.FeedbackItem.toReviewItem() = ProductReviewItem(
    id = id,
    client = client,
    isVerifiedUser = isVerifiedUser,
    avatarUrl = avatarUrl.orEmpty(),
    date = date,
    comment = comment,
    option = option,
    rating = rating,
    voteBad = votes.voteBad.quantity,
    voteGood = votes.voteGood.quantity,
    votedState = if (votes.voteGood.voted) {
        // The good vote is checked first, so if both flags are set the state is VOTED_GOOD.
        ProductReviewItem.VotedState.VOTED_GOOD
    } else if (votes.voteBad.voted) {
        ProductReviewItem.VotedState.VOTED_BAD
    } else {
        ProductReviewItem.VotedState.NOT_VOTED
    },
    images = images.orEmpty(),
    moreComments = moreComments,
)

internal fun List<Product.Feedback.FeedbackItem>.toReviewItems() =
    map { feedbackItem -> feedbackItem.toReviewItem() }
