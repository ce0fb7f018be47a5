/*
 * Shows one review with its comment thread, sends users on to the feedback screen to answer or
 * comment, and records votes and complaints. When the first view attaches, the presenter fetches
 * the thread for the injected review and hands the view a copy of that review with its comments
 * replaced. Question answers and comments first load the product to learn whether it is a set,
 * while review answers take that flag from the caller. A vote is written to preferences before the
 * rating request runs and is removed again if the request fails. Failures reach the view through
 * errorHandler as messages, and each subscription is added to compositeDisposable.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail

import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Complaint
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product.Feedback.FeedbackItem
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

import timber.log.Timber

@InjectViewState
class ReviewDetailsPresenter(
        private val router: Router,
        private val reviewItem: FeedbackItem?,
        private val preferences: PreferenceStorage,
        private val productInteractor: ProductDetailsInteractor,
        private val reviewsInteractor: ReviewsAndQuestionsInteractor,
        private val analytics: Analytics,
        private val errorHandler: UiErrorHandler,
        private val screens: Screens,
) : BasePresenter<ReviewDetailsView>() {
    /**
     * Uses the review id as the question id. On success the view gets a copy of reviewItem whose
     * comments are the fetched list. If reviewItem is null the result is dropped.
     */
    private fun getQuestionAnswers(questionId: String) {
        reviewsInteractor.getQuestion(questionId)
            .doOnSubscribe { }
            .doAfterTerminate { }
            .subscribeBy(
                onSuccess = { questions ->
                    reviewItem?.let {
                        viewState.showReview(it.copy(comments = questions))
                    }
                },
                onError = { error ->
                    errorHandler.handle(error, { msg -> viewState.showError(msg) })
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Shared error path, used by sendComplain so that a failed complaint reaches the user as a
     * message.
     */
    private fun proceedError(error: Throwable) {
        errorHandler.handle(error, { msg -> viewState.showError(msg) })
    }

    /**
     * Navigates without loading the product, so isSet must already be correct when it comes from
     * the caller.
     */
    private fun openReviewAnswer(
        productId: String,
        articul: String,
        isSet: Boolean,
        item: FeedbackItem
    ) {
        router.navigateTo(
            screens.toFeedbackScreen(
                productId = productId,
                articul = articul,
                review = item,
                isSet = isSet,
                from = FeedbackType.REVIEW_ANSWER
            )
        )
    }

    /**
     * The product is fetched only to set isSet, which is true when its set field is non-null. If
     * the product comes back null, nothing happens. The view shows loading while the request runs.
     */
    fun addQuestionOrComment(
        productId: String,
        articul: String,
        answerType: AnswerType? = null,
        parentItem: FeedbackItem
    ) {
        productInteractor.getProduct(articul, productId, null)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribe(
                {
                    it?.let {
                        router.navigateTo(
                            screens.toFeedbackScreen(
                                productId = productId,
                                articul = articul,
                                review = parentItem,
                                isSet = it.set != null,
                                from = FeedbackType.QUESTION_ANSWER,
                                answerType = answerType
                            )
                        )
                    }
                },
                {
                    errorHandler.handle(it, { msg -> viewState.showError(msg) })
                }
            ).addTo(compositeDisposable)
    }


    /**
     * Each handled branch does nothing when parentItem is null, and any other feedback type is
     * ignored.
     */
    fun openAnswer(
        productId: String,
        articul: String,
        from: FeedbackType,
        answerType: AnswerType? = null,
        isSet: Boolean,
        parentItem: FeedbackItem? = null,
    ) {
        when (from) {
            FeedbackType.QUESTION_ANSWER -> parentItem?.let {
                // Analytics records ANSWER when no answer type was given, but addQuestionOrComment
                // still receives the original null.
                analytics.trackAnswerType(answerType ?: AnswerType.ANSWER)
                addQuestionOrComment(
                    productId = productId,
                    articul = articul,
                    answerType,
                    parentItem = parentItem
                )
            }
            FeedbackType.REVIEW_ANSWER -> parentItem?.let {
                openReviewAnswer(
                    productId = productId,
                    articul = articul,
                    isSet = isSet,
                    item = parentItem
                )
                // Tracked after navigation is requested, with FEEDBACK as the source.
                analytics.trackQuestionOpened(parentItem.id, EventValue.QAFrom.FEEDBACK)
            }
            FeedbackType.REVIEW_COMMENT_ANSWER -> parentItem?.let {
                analytics.trackQuestionOpened(parentItem.id, EventValue.QAFrom.ANSWER)
                // No answerType is passed, so the feedback screen gets the default null.
                addQuestionOrComment(productId, articul, parentItem = parentItem)
            }
            else -> {}
        }
    }

    fun openQuestionPage() {
        analytics.trackPage(PageType.toName(PageType.Question).orEmpty())
    }

    /**
     * Callers mutate the returned map and pass it back through saveVotes.
     */
    @Suppress("UNCHECKED_CAST")
    fun getVotedReviews(): HashMap<Long, Boolean> = preferences.reviewsVoting as HashMap<Long, Boolean>

    fun sendComplain(commentId: Long, productId: String?, articul: String?) {
        // A rating of -1 is the same value that voteReview tracks as a negative vote. The error is
        // shown to the user and also logged.
        productInteractor.rateComment(commentId, articul, productId, ((-1).toByte()))
            .doOnError { proceedError(it) }
            .subscribeBy(onError = { Timber.d(it) })
            .addTo(compositeDisposable)

    }

    fun saveVotes(voted: Map<Long, Boolean>) {
        preferences.reviewsVoting = voted
    }

    fun trackScreenOpen() {
        analytics.trackPageView(PageType.Feedback, true)
    }

    override fun onBackPressed() = router.exit()

    override fun onFirstViewAttach() {
        // The thread is loaded once, on the first attach. With no reviewItem, nothing is loaded.
        reviewItem?.let { getQuestionAnswers(it.id.toString()) }
    }

    fun trackComplaint(complaint: Complaint) {
        analytics.trackComplaint(complaint)
    }

    /**
     * A vote byte of 1 is stored as true and any other byte as false. Analytics counts only -1 as
     * negative. For example, voting 1 on review 42 stores 42 to true before the request. If the
     * request fails, key 42 is removed rather than restored to any earlier value.
     */
    fun voteReview(reviewId: Long, vote: Byte, from: EventValue.QAFrom, productId: String, articul: String) {
        productInteractor.rateComment(reviewId, articul, productId, vote)
            .doOnSubscribe {
                // Store the vote locally before the request completes
                val voted = getVotedReviews()
                voted[reviewId] = (vote == 1.toByte())
                saveVotes(voted)
                analytics.trackVote(
                    if (vote == (-1).toByte()) EventValue.Vote.NEGATIVE else EventValue.Vote.POSITIVE,
                    from
                )
            }
            .doOnError {
                // Roll back the stored vote if the request fails
                val voted = getVotedReviews().apply {
                    remove(reviewId)
                }
                saveVotes(voted)
            }.subscribeBy(onError = { Timber.d(it) })
            .addTo(compositeDisposable)
    }
}
