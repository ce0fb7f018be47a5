/*
 * Each method forwards its arguments unchanged to one call on the reviews-and-questions repository
 * and adds observeOn with the main scheduler from SchedulersProvider, so subscribers get results
 * and errors on that scheduler. No subscribeOn is applied here, so where the upstream work runs is
 * left to the repository or the subscriber.
 */
package ru.telbevia.app.domain.screens.catalog.product.feedback

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsRepositoryImpl
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class ReviewsAndQuestionsInteractor(
    private val reviewsRepository: ReviewsAndQuestionsRepositoryImpl,
    private val schedulersProvider: SchedulersProvider,
) {

    /**
     * The nullable parentId, rating and isAnon default to null and are passed through as is;
     * rating is an Int here, while postReviewWithFiles takes a Float.
     */
    fun postComment(
        articul: String?,
        productId: String?,
        email: String,
        name: String,
        text: String,
        parentId: String? = null,
        rating: Int? = null,
        isAnon: Boolean? = null
    ): Completable =
        reviewsRepository.addQuestion(articul, productId, email, name, text, parentId, rating, isAnon).observeOn(schedulersProvider.getMainScheduler())

    fun getQuestion(
        questionId: String
    ) =
        reviewsRepository.getQuestionAnswers(questionId).observeOn(schedulersProvider.getMainScheduler())

    fun getFeedback(productId: String?, articul: String?, page: Int, filter: FeedbackFilterType) =
        reviewsRepository.getFaqItems(productId, articul, page, filter).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Only productId, articul and page are required; the sort, photo, rating and by-article
     * options default to null or false and are forwarded in the same order.
     */
    fun getComments(
        productId: String?,
        articul: String?,
        page: Int,
        sortBy: String? = null,
        onlyWithPhoto: Int? = null,
        rating: List<Int>? = null,
        showCommentsByArticle: Boolean = false,
    ) =
        reviewsRepository.getReviews(productId, articul, page, sortBy, onlyWithPhoto, rating, showCommentsByArticle)
            .observeOn(schedulersProvider.getMainScheduler())

    fun postReviewWithFiles(
        articul: String?,
        productId: String?,
        email: String,
        name: String,
        text: String,
        parentId: String?,
        rating: Float?,
        files: Map<String, String>?
    ): Completable = reviewsRepository.addReview(articul, productId, email, name, text, parentId, rating, files).observeOn(schedulersProvider.getMainScheduler())

    fun uploadFile(file: MultipartBody.Part): Single<HashMap<String, Int>> = reviewsRepository.uploadFile(file).observeOn(schedulersProvider.getMainScheduler())

    /**
     * The arguments go to the repository as commentId, rate, articul, productId, which is not the
     * parameter order of ProductFeedbackRepository.voteReview.
     */
    fun voteReview(commentId: Long, rate: Byte, articul: String?, productId: String?) =
        reviewsRepository.voteReview(commentId, rate, articul, productId).observeOn(schedulersProvider.getMainScheduler())

}
