/*
 * Wraps ApiService calls for product reviews, questions, answers, file uploads and votes in
 * reactive streams that subscribe on the IO scheduler from SchedulersProvider. Read calls pass the
 * network response through ReviewsAndQuestionsResponseMapper inside map, so callers receive domain
 * models. Write calls return the API stream unchanged. No observeOn is applied here, so the caller
 * decides where results are observed.
 */
package ru.telbevia.app.data.reviews

import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class ReviewsAndQuestionsRepositoryImpl(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val reviewsResponseMapper: ReviewsAndQuestionsResponseMapper
) {

    /**
     * ApiService takes productId before articul, the reverse of this method's order. Keep the
     * positions aligned when editing either signature.
     */
    fun addQuestion(
        articul: String?,
        productId: String?,
        email: String,
        name: String,
        text: String,
        parentId: String?,
        rating: Int?,
        isAnon: Boolean?
    ) = api.addQuestion(productId, articul, name, email, text, parentId, rating, isAnon)
        .subscribeOn(schedulers.getIoScheduler())

    fun getFaqItems(
        productId: String?,
        articul: String?,
        page: Int,
        filter: FeedbackFilterType
    ) = api.getProductQuestions(productId, articul, page, filter.title)
        .map {
            reviewsResponseMapper.mapQuestions(it)
        }
        .subscribeOn(schedulers.getIoScheduler())

    fun getQuestionAnswers(questionId: String) =
        api.getQuestionAnswers(questionId)
            .map {
                // The outer map runs once on the whole answer list. The inner map converts each
                // answer with mapFeedbackItem, so nested comments are converted too.
                it.map { i ->
                    reviewsResponseMapper.mapFeedbackItem(i)
                }
            }
            .subscribeOn(schedulers.getIoScheduler())

    fun getReviews(
        productId: String?,
        articul: String?,
        page: Int,
        sortBy: String?,
        onlyWithPhoto: Int?,
        rating: List<Int>?,
        showCommentsByArticle: Boolean
    ) = api.getProductReviews(
        productId,
        articul,
        page,
        sortBy,
        rating,
        onlyWithPhoto,
        showCommentsByArticle
    ).map {
        reviewsResponseMapper.mapReviews(it)
    }
        .subscribeOn(schedulers.getIoScheduler())

    fun addReview(
        articul: String?,
        productId: String?,
        email: String,
        name: String,
        text: String,
        parentId: String?,
        rating: Float?,
        files: Map<String, String>?
    ) = api.addReview(
        productId = productId,
        articul = articul,
        name = name,
        email = email,
        rating = rating,
        text = text,
        parentId = parentId,
        files = files ?: mapOf()
    ).subscribeOn(schedulers.getIoScheduler())

    /**
     * Uploads one multipart part per call and returns the response without mapping.
     */
    fun uploadFile(file: MultipartBody.Part) = api.uploadFile(file)
        .subscribeOn(schedulers.getIoScheduler())

    /**
     * commentId goes first, then articul and productId, with rate last, matching ApiService's
     * positions rather than this method's order.
     */
    fun voteReview(commentId: Long, rate: Byte, articul: String?, productId: String?) =
        api.voteReview(commentId, articul, productId, rate)
            .subscribeOn(schedulers.getIoScheduler())
}
