/*
 * Fetches a product's questions and reviews from the feedback API and maps each response to domain
 * models with the reviews-and-questions mapper, while review votes go straight to the API.
 */
package ru.telbevia.app.data.screens.catalog.product.feedback

import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductFeedbackApiService
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsResponseMapper
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository

internal class ProductFeedbackRepositoryIml(
    private val api: ProductFeedbackApiService,
    private val feedbackMapper: ReviewsAndQuestionsResponseMapper,
) : ProductFeedbackRepository {

    /**
     * Requests one page of questions, sends the filter only as its title string, and maps the
     * result with mapQuestions.
     */
    override suspend fun getFeedback(
        productId: String,
        articul: String,
        page: Int,
        filter: FeedbackFilterType,
    ) = feedbackMapper.mapQuestions(
        api.getQuestions(
            productId,
            articul,
            page,
            filter.title
        )
    )

    override suspend fun getCommentsPage(
        productId: String,
        articul: String,
        page: Int,
        showCommentsByArticle: Boolean,
    ) = feedbackMapper.mapReviews(
        api.getReviews(
            productId,
            articul,
            page,
            showCommentsByArticle = showCommentsByArticle
        )
    )

    /**
     * Returns nothing to the caller, and any exception from the API call is not caught here.
     */
    override suspend fun voteReview(commentId: Long, articul: String, productId: String, rate: Byte) {
        api.voteReview(
            commentId,
            articul,
            productId,
            rate,
        )
    }
}
