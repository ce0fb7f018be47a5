/*
 * Converts network review and question responses into domain models. mapReviews and mapQuestions
 * both convert each feedback entry with mapFeedbackItem. That method recurses into nested comments
 * and uses mapVotes for the vote counts. mapQuantityByRating turns the five per-star counts into
 * an ordered list for the review header. The class holds no state, so one instance can serve every
 * call.
 */
package ru.telbevia.app.data.reviews

import ru.telbevia.app.data.global.network.model.ProductNetModel.FeedbackNetModel.FeedbackItemNetModel
import ru.telbevia.app.data.global.network.model.ProductNetModel.FeedbackNetModel.FeedbackItemNetModel.VotesNetModel
import ru.telbevia.app.data.global.network.model.QuestionsResponseNet
import ru.telbevia.app.data.global.network.responses.ReviewsResponseNet
import ru.telbevia.app.data.global.network.responses.ReviewsResponseNet.ProductReviewHeaderNetModel.QuantityByRatingNetModel
import ru.telbevia.app.domain.global.models.QuestionsResonse
import ru.telbevia.app.domain.global.models.ReviewsResponse
import ru.telbevia.app.domain.global.models.ReviewsResponse.ProductReviewHeader
import ru.telbevia.domain.models.domain.Product.Feedback

class ReviewsAndQuestionsResponseMapper {

    /**
     * A missing reviewHeader or reviews list stays null in the result. Only the per-star counts
     * are replaced when absent, by an empty ArrayList.
     */
    fun mapReviews(response: ReviewsResponseNet) =
        ReviewsResponse(
            reviewHeader = response.reviewHeader?.let {
                ReviewsResponse.ProductReviewHeader(
                    rating = it.rating,
                    photos = it.photos,
                    ratings = (it.quantityByRating?.let { 
                        model -> mapQuantityByRating(model) 
                    }) ?: ArrayList()
                )
            },
            reviews = response.reviews?.map { mapFeedbackItem(it) }
        )

    /**
     * Questions are read from the response's reviews field and converted the same way as reviews.
     * total is copied unchanged.
     */
    fun mapQuestions(response: QuestionsResponseNet) =
        QuestionsResonse(
            total = response.total,
            questions = response.reviews?.map { mapFeedbackItem(it) }
        )

    /**
     * Copies fields one to one. comments are mapped recursively with this same method, so the
     * recursion goes as deep as the replies are nested. A null comments list stays null.
     */
    fun mapFeedbackItem(item: FeedbackItemNetModel): Feedback.FeedbackItem = Feedback.FeedbackItem(
        client = item.client,
        date = item.date,
        comment = item.comment,
        images = item.images,
        voteBad = item.voteBad,
        voteGood = item.voteGood,
        votes = mapVotes(item.votes),
        id = item.id,
        rating = item.rating,
        comments = item.comments?.map { mapFeedbackItem(it) },
        isVerifiedUser = item.isVerifiedUser,
        avatarUrl = item.avatarUrl,
        replayClient = item.replayClient,
        option = item.option,
        moreComments = item.moreComments
    )

    /**
     * Reads votes, voteBad and voteGood without null checks, so every feedback item passed in must
     * carry both vote entries.
     */
    private fun mapVotes(votes: VotesNetModel) = Feedback.FeedbackItem.Votes(
            voteBad = Feedback.FeedbackItem.Votes.Vote(
                quantity = votes.voteBad.quantity,
                voted = votes.voteBad.voted
            ),
            voteGood = Feedback.FeedbackItem.Votes.Vote(
                quantity = votes.voteGood.quantity,
                voted = votes.voteGood.voted
            )
        )

    /**
     * Builds exactly five entries, ordered from 5 stars down to 1. For example, fifth=10 and one=2
     * give (5, 10) first and (1, 2) last. Counts are copied without summing or checks.
     */
    private fun mapQuantityByRating(model: QuantityByRatingNetModel) = listOf(
            ProductReviewHeader.QuantityByRating(
                value = 5,
                count = model.fifth
            ),
            ProductReviewHeader.QuantityByRating(
                value = 4,
                count = model.fourth
            ),
            ProductReviewHeader.QuantityByRating(
                value = 3,
                count = model.third
            ),
            ProductReviewHeader.QuantityByRating(
                value = 2,
                count = model.two
            ),
            ProductReviewHeader.QuantityByRating(
                value = 1,
                count = model.one
            )
        )

}
