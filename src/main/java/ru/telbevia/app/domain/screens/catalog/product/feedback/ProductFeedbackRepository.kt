package ru.telbevia.app.domain.screens.catalog.product.feedback

import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.global.models.QuestionsResonse
import ru.telbevia.app.domain.global.models.ReviewsResponse

/**
 * Репозиторий для получения отзывов и отправки оценки отзывов
 */
interface ProductFeedbackRepository {
    /**
     * Returns Unit, so the loaded feedback page is not handed back to the caller by this call.
     */
    suspend fun getFeedback(productId: String, articul: String, page: Int, filter: FeedbackFilterType): QuestionsResonse
    suspend fun getCommentsPage(productId: String, articul: String, page: Int, showCommentsByArticle: Boolean): ReviewsResponse

    /**
     * @param commentId - идентификатор отзыва
     * @param articul - артикул продукта
     * @param productId - идентификатор продукта
     * @param rate - положительный или отрицательный
     */
    suspend fun voteReview(commentId: Long, articul: String, productId: String, rate: Byte)
}
