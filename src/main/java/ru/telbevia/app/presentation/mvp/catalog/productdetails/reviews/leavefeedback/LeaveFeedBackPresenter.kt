/*
 * Runs the screen for writing a review, a question, or an answer or comment to an existing review
 * or question, with the form chosen by feedbackType. On first attach it starts loading the product
 * in the background and inflates the header and option stubs for that type. Photos upload one at a
 * time as they are picked. The shared images list holds in-progress and loaded entries, and
 * removedFiles marks files deleted before their upload returned. submitFeedback validates the
 * form, sends one analytics event, then posts through the interactor, and on completion replaces
 * this screen with a success screen.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback

import android.util.Patterns
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import moxy.InjectViewState
import okhttp3.MultipartBody
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageStatus
import ru.telbevia.core_ui.isInvalidName
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

/**
 * Every constructor argument except the collaborators is nullable. feedbackType must be one of the
 * five handled values, or onFirstViewAttach and _currentPageTracker throw IllegalStateException
 * through error().
 */
@InjectViewState
class LeaveFeedBackPresenter(
    private val feedbackType: FeedbackType?,
    private val answerType: AnswerType?,
    private val articul: String?,
    private val parentId: String?,
    private val productId: String?,
    private val productName: String?,
    private val productImage: String?,
    private val productRating: Int?,
    private val itemReview: Product.Feedback.FeedbackItem?,
    private val isSet: Boolean?,
    private val interactor: ReviewsAndQuestionsInteractor,
    private val productDetailsInteractor: ProductDetailsInteractor,
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private var analytics: Analytics,
    private val screens: Screens
) : BasePresenter<LeaveFeedBackView>() {
    /**
     * Stays null until getProductInfo succeeds. While it is null, submitFeedback skips the REVIEW
     * and QUESTION analytics events but still posts the feedback.
     */
    private var product: Product? = null

    /**
     * Recomputed on each read from feedbackType, so trackPageView throws if the type is null or
     * unhandled.
     */
    private val _currentPageTracker: PageType
        get() = when (feedbackType) {
            FeedbackType.REVIEW -> PageType.AddReview
            FeedbackType.QUESTION -> PageType.AddQuestion
            FeedbackType.REVIEW_ANSWER -> PageType.AddReviewAnswer
            FeedbackType.QUESTION_ANSWER -> PageType.AddQuestionAnswer
            FeedbackType.REVIEW_COMMENT_ANSWER -> PageType.AddReviewCommentAnswer
            else -> error("feedback type not found")
        }

    /** The photo chooser was opened from the review form (its picker event). */
    fun trackCancel() {
        analytics.trackCancel()
    }

    fun openUrl(url: String) {
        viewState.openLinkInBrowser(url)
    }

    /**
     * Order matters: an entry's index becomes its files[index] key on submit. Entries with a null
     * id are uploads still running. For example, loaded images with ids 5 and 9 are sent as
     * {"files[0]"="5", "files[1]"="9"}.
     */
    private val images = mutableListOf<ImageData>()

    // Files deleted by the user before their upload finished
    private val removedFiles = mutableListOf<File>()

    fun trackPageView() {
        // orEmpty sends an empty screen name when no name is known for the page type.
        analytics.trackScreenView(PageType.toName(_currentPageTracker).orEmpty())
    }

    /**
     * Changes only the local list; no server request is made to remove an already uploaded image.
     */
    fun onDeleteClick(data: ImageData) {
        // Entries with a server id are matched by id; an image whose upload is still running,
        // which has a null id, is matched by its file.
        images.removeIf { if (data.id != null) it.id == data.id else it.id == null && it.file == data.file }
        viewState.updatePhotosState(images)
    }

    fun deleteImage(data: ImageData) {
        // Marking the file first lets uploadFile's success callback drop the returned id instead
        // of re-adding an image the user already removed.
        removedFiles.add(data.file)
        onDeleteClick(data)
    }

    /**
     * Checks run in order and only the first failure is shown: blank name, bad name format, blank
     * email, email not matching the Android pattern, then blank text. If all pass, analytics is
     * sent and then the request.
     */
    fun submitFeedback(name: String, email: String, comment: String, isAnon: Boolean?) {
        when {
            name.trim().isEmpty() -> viewState.showError(resourceManager.getString(R.string.leave_feedback_name_empty_error))
            isInvalidName(name) -> viewState.showError(resourceManager.getString(R.string.leave_feedback_name_format_error))
            email.trim().isEmpty() -> viewState.showError(resourceManager.getString(R.string.leave_feedback_email_empty_error))
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> viewState.showError(
                resourceManager.getString(
                    R.string.leave_feedback_email_format_error
                )
            )
            // Answers are prefilled with the answer pattern, so only the text after it counts
            feedbackType != FeedbackType.REVIEW && feedbackType != FeedbackType.QUESTION &&
                comment.replace(
                    resourceManager.getFormattedString(
                        R.string.answer_pattern,
                        itemReview?.client ?: ""
                    ), ""
                )
                    .trim().isEmpty() -> viewState.showError(resourceManager.getString(R.string.leave_feedback_text_empty_error))
            (feedbackType == FeedbackType.REVIEW || feedbackType == FeedbackType.QUESTION) &&
                comment.trim().isEmpty() -> viewState.showError(resourceManager.getString(R.string.leave_feedback_text_empty_error))
            else -> {
                // The analytics event fires before the request is made, so it is recorded even
                // when posting later fails.
                when (feedbackType!!) {
                    FeedbackType.REVIEW -> product?.let {
                        // A missing productId becomes 0 and a missing rating becomes -1 for this
                        // event. A productId that is not numeric throws from toInt.
                        trackItemReview(
                            productName ?: "",
                            (productId?.toInt() ?: 0),
                            productRating ?: -1,
                            comment.isNotEmpty()
                        )
                        // images.isNotEmpty also counts uploads still in progress.
                        analytics.trackProductReview(
                            (productRating ?: -1).toFloat(), comment, images.isNotEmpty(), it
                        )
                    }
                    FeedbackType.QUESTION -> product?.let { analytics.trackProductMessage(it, comment) }
                    FeedbackType.REVIEW_ANSWER -> itemReview?.let {
                        analytics.trackQuestionSent(
                            it.id.toString(),
                            comment,
                            EventValue.QAFrom.FEEDBACK
                        )
                    }
                    // Falls back to AnswerType.QUESTION when no answer type was passed.
                    FeedbackType.QUESTION_ANSWER ->
                        analytics.trackAnswerMessage(comment, answerType ?: AnswerType.QUESTION)
                    FeedbackType.REVIEW_COMMENT_ANSWER -> itemReview?.let {
                        analytics.trackQuestionSent(
                            it.id.toString(),
                            comment,
                            EventValue.QAFrom.ANSWER
                        )
                    }
                }
                // Reviews, review answers and comment answers go through postReviewWithFiles;
                // questions and question answers go through postComment. Only a plain REVIEW
                // carries a rating (0 when absent) and the image map.
                compositeDisposable += when (feedbackType) {
                    FeedbackType.REVIEW -> sendReviewFeedback(
                        name,
                        email,
                        comment,
                        parentId,
                        productRating?.toFloat() ?: 0f,
                        images.mapIndexed { index, imageData -> "files[$index]" to (imageData.id?.toString() ?: "") }.toMap()
                    )
                    // A new question uses the parentId passed to the presenter, while answers
                    // below use the answered item's id as the parent.
                    FeedbackType.QUESTION -> sendQuestionFeedback(name, email, comment, isAnon, parentId)
                    FeedbackType.REVIEW_ANSWER -> sendReviewFeedback(
                        name,
                        email,
                        comment,
                        itemReview?.id?.toString(),
                        null,
                        null
                    )
                    FeedbackType.QUESTION_ANSWER -> sendQuestionFeedback(
                        name,
                        email,
                        comment,
                        isAnon,
                        itemReview?.id?.toString()
                    )
                    FeedbackType.REVIEW_COMMENT_ANSWER -> sendReviewFeedback(
                        name,
                        email,
                        comment,
                        itemReview?.id?.toString(),
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * articul and productId are exclusive: for a set (isSet true) only productId is sent,
     * otherwise only articul. Loading is shown on subscribe and hidden after completion or error.
     * On success, replaceScreen swaps the form for the success screen, so going back does not
     * return to it.
     */
    private fun sendQuestionFeedback(
        name: String,
        email: String,
        comment: String,
        isAnon: Boolean?,
        parentId: String?
    ) =
        interactor.postComment(
            articul = if (isSet == true) null else articul,
            productId = if (isSet == true) productId else null,
            email = email,
            name = name,
            text = comment,
            parentId = parentId,
            isAnon = isAnon
        )
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onComplete = { router.replaceScreen(screens.toQuestionSuccess(feedbackType!!)) },
                onError = { error ->
                    errorHandler.handleError(error, { msg -> viewState.showError(msg) })
                }
            )

    /**
     * Same flow as sendQuestionFeedback. rating and photos are null for answers and comment
     * answers, so those send no rating and no files.
     */
    private fun sendReviewFeedback(
        name: String,
        email: String,
        comment: String,
        parentId: String?,
        rating: Float?,
        photos: Map<String, String>?
    ) =
        interactor.postReviewWithFiles(
            articul = if (isSet == true) null else articul,
            productId = if (isSet == true) productId else null,
            email = email,
            name = name,
            text = comment,
            parentId = parentId,
            rating = rating,
            files = photos
        )
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onComplete = { router.replaceScreen(screens.toQuestionSuccess(feedbackType!!)) },
                onError = { error ->
                    errorHandler.handleError(error, { msg -> viewState.showError(msg) })
                }
            )

    fun leaveFeedbackTrack() {
        analytics.trackLeaveFeedback()
    }

    /**
     * Reports images.size, which includes images whose upload has not finished.
     */
    fun trackItemReview(
        itemName: String,
        itemId: Int,
        rate: Int,
        comment: Boolean
    ) {
        analytics.trackReviewRate(
            itemName,
            itemId,
            rate,
            images.size,
            comment
        )
    }

    /**
     * An IN_PROGRESS entry is added right away so the thumbnail appears before the server replies.
     * The reply's "id" must be an Integer; if it is missing or null, the placeholder is removed
     * and a fixed message is shown. If the file was deleted during the upload, its mark is cleared
     * and the id is dropped.
     */
    fun uploadFile(fileAsPart: MultipartBody.Part, file: File) {
        images.add(ImageData(status = ImageStatus.IN_PROGRESS, file = file))
        viewState.updatePhotosState(images)
        compositeDisposable += interactor.uploadFile(fileAsPart)
            .subscribeBy(
                onError = {
                    removeFailedUpload(file)
                    errorHandler.handleError(it, { message -> viewState.showError(message) })
                }
            ) {
                (it["id"] as Integer?)?.toInt()?.let { id ->
                    if (removedFiles.any { it == file }) {
                        // the image was deleted while it was uploading
                        removedFiles.remove(file)
                    } else {
                        // Fills in the placeholder that was added at upload start. If the user
                        // deleted it some other way, a new LOADED entry is appended instead.
                        images.find { it.file == file }?.let { currentImage ->
                            currentImage.id = id
                            currentImage.status = ImageStatus.LOADED
                        } ?: images.add(
                            ImageData(id = id, status = ImageStatus.LOADED, file = file)
                        )
                        viewState.updatePhotosState(images)
                    }
                } ?: run {
                    removeFailedUpload(file)
                    viewState.showError("Не удалось прикрепить файл, пожалуйста, попробуйте снова!")
                }
            }
    }

    /**
     * Removes only entries without an id, so a loaded entry for the same file stays.
     */
    private fun removeFailedUpload(file: File) {
        images.removeIf { it.id == null && it.file == file }
        viewState.updatePhotosState(images)
    }

    override fun onBackPressed() {
        // Leaves the form without asking for confirmation; the text typed so far is not kept by
        // this presenter.
        router.exit()
    }

    /**
     * The product request starts before the view is set up and finishes asynchronously, so product
     * may still be null when the user submits.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getProductInfo()
        when (feedbackType) {
            FeedbackType.REVIEW -> {
                viewState.inflateReviewHeaderViewStub()
                viewState.inflatePhotosOptionsViewStub()
                // The rating falls back to 0 for display, whereas the analytics calls in
                // submitFeedback use -1 for a missing rating.
                viewState.initReview(productName, productImage, productRating ?: 0)
            }
            FeedbackType.QUESTION -> {
                viewState.inflateReviewHeaderViewStub()
                viewState.inflateAnonOptionsViewStub()
                viewState.initQuestion(productName, productImage)
            }
            FeedbackType.REVIEW_ANSWER -> {
                viewState.inflateAnswerHeaderViewStub()
                viewState.initReviewAnswer(itemReview)
            }
            FeedbackType.QUESTION_ANSWER -> {
                viewState.inflateAnswerHeaderViewStub()
                viewState.inflateAnonOptionsViewStub()
                viewState.initQuestionAnswer(itemReview)
            }
            FeedbackType.REVIEW_COMMENT_ANSWER -> {
                viewState.inflateAnswerHeaderViewStub()
                viewState.initCommentQuestionAnswer(itemReview)
            }
            else -> error("feedback type not found")
        }
    }

    /**
     * Failures are only logged, leaving product null and the screen usable. Later submits then
     * skip the product-based analytics.
     */
    private fun getProductInfo() {
        compositeDisposable += productDetailsInteractor.getProduct(
            articul = articul,
            productId = productId
        )
            .subscribe({
                product = it
            }) {
                Timber.d(it.message)
            }
    }
}
