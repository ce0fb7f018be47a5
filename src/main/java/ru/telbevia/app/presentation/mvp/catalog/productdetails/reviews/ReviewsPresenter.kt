/*
 * Loads and displays a product's reviews, records helpful votes and routes to the feedback
 * screens. Filtered loads go through loadReviewsByFilters, which replaces the list, while
 * paginateQuestions returns an Observable for the caller to subscribe to, and appendReviews adds
 * its batch. A shared page counter starts at 1 and advances after each filtered load and each
 * appendReviews call. applyFilters with isFirstPage resets it first. The latest ReviewsResponse
 * header is cached for showRatings and re-applied to the view, and votes persist in preference
 * storage as a map from review id to a positive flag.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews

import com.github.terrakok.cicerone.Router
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.global.models.ReviewsResponse
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

@InjectViewState
class ReviewsPresenter(
    private var router: Router,
    private val productId: String?,
    private val articul: String?,
    private val isSet: Boolean?,
    private val reviewsInteractor: ReviewsAndQuestionsInteractor,
    private val productDetailsInteractor: ProductDetailsInteractor,
    private val errorHandler: UiErrorHandler,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<ReviewsView>() {

    companion object {}

    /**
     * Holds the size of the most recent batch only, not a running total: appending 10 reviews and
     * then 5 leaves it at 5.
     */
    private var reviewsCount = 0
    private var reviewHeader: ReviewsResponse.ProductReviewHeader? = null
    /**
     * Set by applyFilters and reused by paginateQuestions as showCommentsByArticle, so later pages
     * keep the by-article mode of the last filter.
     */
    private var byArticle = false

    fun isByArticle(): Boolean = byArticle
    fun getReviewsCount(): Int = reviewsCount

    /**
     * One-based number of the next page to request.
     */
    private var page = 1

    fun trackOnlyPhotoFilter(isOnlyPhoto: Boolean) {
        analytics.trackOnlyPhotoFilter(if (isOnlyPhoto) "yes" else "no")
    }

    /**
     * Advances the page after showing the batch, so the next paginateQuestions call asks for the
     * following page.
     */
    fun appendReviews(reviews: List<Product.Feedback.FeedbackItem>) {
        viewState.updateReviews(reviews)
        page++
        reviewsCount = reviews.size
    }

    /**
     * The stored flag is true only when vote is 1, while analytics reports NEGATIVE only for -1
     * and POSITIVE for any other value.
     */
    fun voteReview(reviewId: Long, vote: Byte, from: EventValue.QAFrom) {
        compositeDisposable += reviewsInteractor
            .voteReview(reviewId, vote, articul, productId)
            .doOnSubscribe {
                // Runs in doOnSubscribe, so the vote is saved before the server answers and the
                // view can reflect it at once.
                getVotedMap().apply {
                    set(reviewId, vote.toInt() == 1)
                    saveVotes(this)
                }
                analytics.trackVote(if (vote.toInt() == -1) EventValue.Vote.NEGATIVE else EventValue.Vote.POSITIVE, from)
            }.doOnError {
                // Roll back the locally stored vote when the request fails
                getVotedMap().apply {
                    // Deletes the entry rather than restoring any earlier vote for this review.
                    remove(reviewId)
                    saveVotes(this)
                }
            }.subscribeBy(onError = {
                Timber.d(it)
            })
    }

    fun applyFilters(
        sortBy: FeedbackFilterType?,
        onlyWithPhoto: Int?,
        rating: List<Long>?,
        isFirstPage: Boolean,
        byArticle: Boolean
    ) {
        // Stored before loading so paginateQuestions keeps using the same mode.
        this.byArticle = byArticle
        // Without a reset the current page is kept, so a repeated call fetches the page after the
        // last one loaded.
        page = if (isFirstPage) 1 else page
        loadReviewsByFilters(sortBy?.title, onlyWithPhoto, rating, byArticle)
    }

    fun trackReviewsList() {
        analytics.trackPageView(PageType.ReviewsList, true)
    }

    fun addReview(parentId: String = "") {
        compositeDisposable += productDetailsInteractor.getProduct(articul, productId, null)
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({
                // A null product is ignored, though doFinally still hides the loading indicator.
                it?.let { product ->
                    analytics.trackProduct(product)
                    analytics.trackProductId(parentId)
                    viewState.showReviewDialog(product)
                }
            }, {
                errorHandler.handleError(it, { msg ->
                    viewState.showError(msg)
                })
            })
    }

    fun openReviewAnswer(item: Product.Feedback.FeedbackItem) {
        analytics.trackQuestionOpened(item.id, EventValue.QAFrom.FEEDBACK)
        // Null productId or articul are passed as empty strings.
        router.navigateTo(
            screens.toFeedbackScreen(
                FeedbackType.REVIEW_ANSWER,
                productId = productId ?: "",
                articul = articul ?: "",
                review = item,
                isSet = isSet.isTrue()
            )
        )
    }

    fun trackFilters(withImagesOnly: String?, commentsSort: String?, rating: String?) {
        analytics.trackReviewsFilter(withImagesOnly, commentsSort, rating)
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Callers mutate the returned map and write it back through saveVotes.
     */
    fun getVotedMap(): HashMap<Long, Boolean> {
        return preferenceStorage.reviewsVoting as HashMap<Long, Boolean>
    }

    fun openReviewForm(
        productId: String,
        productName: String,
        productImage: String,
        productRating: Int,
        isSet: Boolean
    ) {
        // Uses the presenter's own articul, since this method takes none.
        router.navigateTo(
            screens.toFeedbackScreen(
                from = FeedbackType.REVIEW,
                productName = productName,
                productImage = productImage,
                productRating = productRating,
                productId = productId,
                articul = articul ?: "",
                isSet = isSet
            )
        )
    }

    fun openFeedbackItem(item: Product.Feedback.FeedbackItem, isQuestion: Boolean, articul: String, id: String) {
        // A null isSet is passed as false.
        router.navigateTo(screens.toReviewFormScreen(item, isQuestion, articul, id, isSet ?: false))
    }

    fun showRatings() {
        // Before any successful load the header is null, so the filter opens with no ratings.
        viewState.openFilters(reviewHeader?.ratings ?: emptyList())
    }

    /**
     * itemCount 0 marks the first load: only then are the full-screen loader and the header
     * refresh used. The page counter is neither advanced nor the subscription tracked here.
     */
    fun paginateQuestions(
        sortBy: FeedbackFilterType,
        onlyWithPhoto: Int,
        rating: List<Long>?,
        itemCount: Int
    ): Observable<List<Product.Feedback.FeedbackItem>> {
        // A null isSet counts as not a set, so articul is still sent.
        val isSet = this.isSet == true
        return reviewsInteractor
            .getComments(
                productId,
                // Articul is not sent for sets
                if (!isSet) articul else null,
                page = page,
                sortBy = sortBy.title,
                onlyWithPhoto = onlyWithPhoto,
                rating = rating?.map { it.toInt() },
                showCommentsByArticle = byArticle
            )
            .map {
                // Caches the header on every emission as a side effect of mapping.
                reviewHeader = it.reviewHeader
                it.reviews ?: emptyList()
            }
            .doOnSubscribe { if (itemCount == 0) viewState.showLoading() }
            .doAfterTerminate {
                // doAfterTerminate runs after both completion and error, so the loader is hidden
                // either way.
                if (itemCount == 0) {
                    viewState.hideLoading()
                    reviewHeader?.let { viewState.applyData(it) }
                }
            }
            .doOnError {
                // The error is shown to the user but still reaches the subscriber.
                errorHandler.handleError(it, { msg ->
                    viewState.showError(msg)
                })
            }
    }

    private fun loadReviewsByFilters(
        sortBy: String?,
        onlyWithPhoto: Int?,
        rating: List<Long>?,
        byArticle: Boolean
    ) {
        // Each call starts from the page set by applyFilters and advances it only when a result
        // arrives.
        compositeDisposable += reviewsInteractor.getComments(
            productId,
            // Articul is not sent for sets
            if (isSet != true) articul else null,
            page = page,
            sortBy = sortBy,
            onlyWithPhoto = onlyWithPhoto,
            rating = rating?.map { it.toInt() },
            showCommentsByArticle = byArticle
        )
            .doOnSubscribe {
                // The filter progress is hidden after the first item or on an error.
                viewState.showFilterUpdateProgress()
            }
            .doAfterNext {
                viewState.hideFilterUpdateProgress()
            }
            .doOnError {
                viewState.hideFilterUpdateProgress()
            }
            .firstOrError()
            .subscribeBy({
                // The first lambda handles errors and the second the single result taken by
                // firstOrError.
                errorHandler.handleError(it, { msg ->
                    viewState.showError(msg)
                })
            }, {
                reviewHeader = it.reviewHeader
                viewState.apply {
                    // Replaces the displayed list instead of appending to it.
                    applyNewReviews(it.reviews ?: emptyList())
                    reviewHeader?.let { applyData(it) }
                    updateColorTabs(byArticle)
                }
                // Moves to the next page, so a later applyFilters with isFirstPage false continues
                // from here.
                page++
                reviewsCount = it.reviews?.size ?: 0
            })
    }

    private fun saveVotes(voted: Map<Long, Boolean>) {
        // Writes the whole map, replacing the stored value.
        preferenceStorage.reviewsVoting = voted
    }
}
