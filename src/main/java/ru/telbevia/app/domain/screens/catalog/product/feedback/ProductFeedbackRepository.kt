package ru.telbevia.app.domain.screens.catalog.product.feedback

import ru.telbevia.app.domain.global.enums.FeedbackFilterType

/**
 * Репозиторий для получения отзывов и отправки оценки отзывов
 */
interface ProductFeedbackRepository {
    /**
     * Returns Unit, so the loaded feedback page is not handed back to the caller by this call.
     */
    suspend fun getFeedback(productId: String, articul: String, page: Int, filter: FeedbackFilterType)
    suspend fun getCommentsPage(productId: String, articul: String, page: Int, showCommentsByArticle: Boolean)

    /**
     * @param commentId - идентификатор отзыва
     * @param articul - артикул продукта
     * @param productId - идентификатор продукта
     * @param rate - положительный или отрицательный
     */
    suspend fun voteReview(commentId: Long, articul: String, productId: String, rate: Byte)
}
