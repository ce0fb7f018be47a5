/*
 * Exposes product review and question operations by passing each call's arguments unchanged to the
 * reviews repository. Each call then moves emissions onto the main scheduler with observeOn. No
 * method adds its own logic, caching or error handling. Because only observeOn is applied, the
 * repository alone decides which thread the upstream work runs on, while results and errors reach
 * subscribers on the main scheduler.
 */
package ru.telbevia.app.domain.screens.reviews

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsRepositoryImpl
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.global.models.QuestionsResonse
import ru.telbevia.app.domain.global.models.ReviewsResponse
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.Product

class ReviewsAndQuestionsInteractor(
    private val reviewsRepository: ReviewsAndQuestionsRepositoryImpl,
    private val schedulersProvider: SchedulersProvider
) {
    /**
     * Loads one page of reviews. The optional filters default to null or false and are forwarded
     * as given, so the repository decides what an absent filter means.
     */
    fun getComments(
        productId: String?,
        articul: String?,
        page: Int,
        sortBy: String? = null,
        onlyWithPhoto: Int? = null,
        rating: List<Int>? = null,
        isFilterData: Boolean = false
    ): Observable<ReviewsResponse> = reviewsRepository.getReviews(
        productId,
        articul,
        page,
        sortBy,
        onlyWithPhoto,
        rating,
        isFilterData
    ).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Sends a vote with a Byte rate for the review with this id, together with the product's
     * article and id.
     */
    fun voteReview(commentId: Long, rate: Byte, articul: String?, productId: String?): Completable =
        reviewsRepository.voteReview(commentId, rate, articul, productId).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Uploads one multipart file part and returns the repository's map of string keys to integers
     * unchanged.
     */
    fun uploadFile(file: MultipartBody.Part): Single<HashMap<String, Int>> =
        reviewsRepository.uploadFile(file).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Posts a review through the repository's addReview. Rating and photos default to null and are
     * forwarded as they are.
     */
    fun postReviewWithFiles(
        marking: String?,
        fullArticle: String?,
        userEmail: String,
        userName: String,
        text: String,
        parentId: String?,
        rating: Float? = null,
        photos: Map<String, String>? = null
    ): Completable = reviewsRepository.addReview(
        marking,
        fullArticle,
        userEmail,
        userName,
        text,
        parentId,
        rating,
        photos
    ).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Fetches the answers to a single question as a list of feedback items.
     */
    fun getQuestion(questionId: String): Single<List<Product.Feedback.FeedbackItem>> =
        reviewsRepository.getQuestionAnswers(questionId).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Loads one page of the product's questions, filtered by the given FeedbackFilterType.
     */
    fun getQuestions(
        productId: String?,
        articul: String?,
        page: Int,
        filter: FeedbackFilterType
    ): Observable<QuestionsResonse> = reviewsRepository.getFaqItems(
        productId,
        articul,
        page,
        filter
    ).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Submits a question through the repository. The qaId, rating and isAnon arguments default to
     * null and are forwarded unchanged.
     */
    fun addQuestion(
        articul: String?,
        setId: String?,
        email: String,
        name: String,
        text: String,
        qaId: String? = null,
        rating: Int? = null,
        isAnon: Boolean? = null
    ): Completable = reviewsRepository.addQuestion(
        articul,
        setId,
        email,
        name,
        text,
        qaId,
        rating,
        isAnon
    ).observeOn(schedulersProvider.getMainScheduler())
}
