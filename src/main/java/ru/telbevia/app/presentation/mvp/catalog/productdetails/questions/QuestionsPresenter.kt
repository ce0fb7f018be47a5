/*
 * Drives a product's question list by paging questions from the feedback interactor under a chosen
 * filter, opening the feedback screen to ask or answer once the product is reloaded, and recording
 * votes in local preferences. Paging is driven by the view, which calls paginateQuestions for each
 * page and passes the results back through addQuestions. setFilterType empties the accumulated
 * list, so paging has to restart from the first page after it. Every subscription made here is
 * added to compositeDisposable from BasePresenter.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions

import com.github.terrakok.cicerone.Router
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product.Feedback.FeedbackItem
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

@InjectViewState
class QuestionsPresenter(
    private var router: Router,
    private val productId: String?,
    private val articul: String?,
    private val isSet: Boolean?,
    private val productsInteractor: ProductDetailsInteractor,
    private val interactor: ReviewsAndQuestionsInteractor,
    private val errorHandler: UiErrorHandler,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<QuestionsView>() {

    /**
     * Holds every page fetched for the current filter, in the order the pages were added.
     */
    private val questions = ArrayList<FeedbackItem>()
    private var filterType = FeedbackFilterType.NEW

    fun logQuestionsScreenView() {
        analytics.trackScreenView(
            PageType.toName(PageType.QuestionsList).orEmpty()
        )
    }

    fun addQuestion(
        productId: String,
        parentId: String?,
        articul: String,
    ) {
        // The product is reloaded only to get its name and first image for the feedback screen. If
        // it comes back null, nothing is shown and no navigation happens.
        productsInteractor.getProduct(articul, productId, null)
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ product ->
                analytics.setFeedbackParentId(parentId ?: "")
                product?.also {
                    analytics.trackProductShared(it)
                    router.navigateTo(
                        screens.toFeedbackScreen(
                            from = FeedbackType.QUESTION,
                            productName = it.name,
                            productImage = it.images.firstOrNull(),
                            productId = productId,
                            articul = articul,
                            parentId = parentId,
                            isSet = isSet ?: false
                        )
                    )
                }
            }, {
                // Failures are turned into a message by the error handler and shown by the view,
                // and no navigation happens.
                errorHandler.handle(it, { msg -> viewState.showError(msg) })
            })
            .addTo(compositeDisposable)
    }

    fun answerQuestion(
        productId: String,
        parentId: String?,
        articul: String,
        review: FeedbackItem,
        answerType: AnswerType
    ) {
        // These analytics are recorded before the request starts, so they are kept even if loading
        // the product fails. In addQuestion the parent id is recorded only after the product
        // arrives.
        analytics.setFeedbackParentId(parentId ?: "")
        analytics.trackAnswerType(answerType)
        productsInteractor.getProduct(articul, productId, null)
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ product ->
                product?.also {
                    // isSet here is taken from the loaded product's set field, not from the
                    // constructor flag.
                    router.navigateTo(
                        screens.toFeedbackScreen(
                            from = FeedbackType.QUESTION_ANSWER,
                            answerType = answerType,
                            productId = productId,
                            articul = articul,
                            review = review,
                            isSet = it.set != null
                        )
                    )
                }
            }, {
                errorHandler.handle(it, { msg -> viewState.showError(msg) })
            }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Casts the stored map to HashMap so callers can change it and write it back through
     * saveVotes.
     */
    fun getVotes() = prefs.reviewsVoting as HashMap<Long, Boolean>

    fun setFilterType(type: FeedbackFilterType) {
        filterType = type
        questions.clear()
    }

    /**
     * Sets are queried by productId and other products by articul, so when isSet is null or false
     * only articul is sent. When itemCount is 0, meaning nothing has been shown yet, loading is
     * shown around the request. Errors go to the handler and still reach the subscriber.
     */
    fun paginateQuestions(itemCount: Int, page: Int): Observable<List<FeedbackItem>> {
        return interactor
            .getFeedback(
                productId = if (isSet == true) productId else null,
                articul = if (isSet != true) articul else null,
                page = page,
                filter = filterType
            )
            .map { it.questions.orEmpty() }
            .doOnSubscribe { if (itemCount == 0) viewState.showLoading() }
            .doAfterTerminate { if (itemCount == 0) viewState.hideLoading() }
            .doOnError { errorHandler.handle(it, { msg -> viewState.showError(msg) }) }
    }

    override fun onBackPressed() {
        router.exit()
    }

    fun addQuestions(questions: List<FeedbackItem>) {
        this.questions.addAll(questions)
        // Only the new batch is passed to the view, not the whole accumulated list.
        viewState.updateData(questions)
    }

    fun voteReview(id: Long, vote: Byte) {
        // The vote is stored locally on subscribe and rolled back if the request fails.
        interactor.voteReview(id, vote, articul, productId)
            .doOnSubscribe {
                val votes = getVotes()
                // A vote of 1 is stored as true and any other value as false. Analytics counts -1
                // as negative and every other value as positive.
                votes[id] = (vote == 1.toByte())
                saveVotes(votes)
                analytics.trackVote(
                    if (vote == (-1).toByte()) EventValue.Vote.NEGATIVE else EventValue.Vote.POSITIVE,
                    type = EventValue.QAFrom.QUESTION
                )
            }
            .doOnError {
                val votes = getVotes()
                // On failure the entry is removed entirely, so any earlier vote for this id is
                // lost rather than restored.
                votes -= id
                saveVotes(votes)
            }
            .subscribeBy(onError = { Timber.d(it) })
            .addTo(compositeDisposable)
    }

    private fun saveVotes(voted: MutableMap<Long, Boolean>) {
        // Replaces the whole stored map with the given one.
        prefs.reviewsVoting = voted
    }
}
