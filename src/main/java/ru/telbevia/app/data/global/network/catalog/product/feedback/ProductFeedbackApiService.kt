/*
 * Declares Retrofit endpoints for a product's reviews and questions, both paged by page number,
 * and one for voting on a review.
 */
package ru.telbevia.app.data.global.network.catalog.product.feedback

import retrofit2.http.GET
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.QuestionsResponseNet
import ru.telbevia.app.data.global.network.responses.ReviewsResponseNet

interface ProductFeedbackApiService {

    /**
     * rating is sent as repeated rating[] parameters, one per list entry. Null filters are
     * omitted, so a call with only ids and page applies no sort or filter.
     */
    @GET("item_feedback")
    suspend fun getReviews(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
        @Query("page") page: Int,
        @Query("commentsSort") sortBy: String? = null,
        @Query("rating[]") rating: List<Int>? = null,
        @Query("withImagesOnly") onlyWithPhoto: Int? = null,
        @Query("showCommentsByArticle") showCommentsByArticle: Boolean? = null,
    ): ReviewsResponseNet

    /**
     * Uses the same id, page and sort parameters as getReviews, without the rating, photo and
     * article filters.
     */
    @GET("item_faq")
    suspend fun getQuestions(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
        @Query("page") page: Int,
        @Query("commentsSort") sortBy: String? = null
    ): QuestionsResponseNet

    /**
     * With no return type the caller gets Unit, and a failure surfaces only as a thrown exception.
     * rate is sent as the Byte's decimal text.
     */
    @GET("rate_comment")
    suspend fun voteReview(
        @Query("comment_id") commentId: Long,
        @Query("articul") articul: String?,
        @Query("productId") productId: String?,
        @Query("rate") rate: Byte
    )
}
