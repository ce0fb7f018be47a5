/*
 * Validates and submits a question or an answer on a product's reviews and questions screen. The
 * view passes the form fields to sendFeedBackClicked, which checks them in a fixed order and shows
 * only the first error it finds. When every check passes, the SuccessFrom value picks an analytics
 * event, and the interactor call is subscribed with loading shown around it. On success this
 * screen is replaced by the success screen for the same source, and failures go through the error
 * handler back to the view. The optional review is shown once on first attach and supplies the id
 * and client name used for validation and submission.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion

import android.util.Patterns
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.reviews.ReviewsAndQuestionsInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.core_ui.isInvalidName
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.SuccessFrom

/**
 * isSet picks which product key is sent: true sends productId with a null articul, while false or
 * null sends articul with a null productId.
 */
@InjectViewState
class AnswerPresenter(
    private val productId: String?,
    private val articul: String?,
    private val from: SuccessFrom?,
    private val isSet: Boolean?,
    private val router: Router,
    private val review: Product.Feedback.FeedbackItem?,
    private val resourceManager: ResourceManager,
    private val interactor: ReviewsAndQuestionsInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics
) : BasePresenter<AnswerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        review?.let { viewState.showReview(it) }
    }

    override fun onBackPressed() {
        router.exit()
    }

    fun openLink(url: String) {
        viewState.openLinkInBrowser(url)
    }

    fun sendFeedBackClicked(name: String, email: String, text: String, isAnon: Boolean) {
        // Checks stop at the first failure, so a form with an empty name and a bad email reports
        // only the name error. The name and email emptiness checks use the raw strings, while the
        // email format check trims first.
        when {
            name.isEmpty() -> viewState.showError(resourceManager.getString(R.string.leave_feedback_name_empty_error))
            isInvalidName(name) -> viewState.showError(resourceManager.getString(R.string.leave_feedback_name_format_error))
            email.isEmpty() -> viewState.showError(resourceManager.getString(R.string.leave_feedback_email_empty_error))
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> viewState.showError(resourceManager.getString(R.string.leave_feedback_email_format_error))
            // The formatted answer prefix, built from the review's client or an empty string, is
            // removed from the text, and the text counts as empty if nothing is left. Text is not
            // trimmed, so leftover spaces pass this check.
            text.replace(resourceManager.getFormattedString(R.string.answer_pattern, review?.client ?: ""), "")
                .isEmpty() -> viewState.showError(
                resourceManager.getString(
                    R.string.leave_feedback_text_empty_error
                )
            )
            else -> {
                // Any other source, including null, does nothing once validation passes.
                when (from) {
                    SuccessFrom.QUESTION, SuccessFrom.QUESTION_ANSWER -> {
                        analytics.trackQuestionSent(
                            review?.id?.toString().orEmpty(),
                            text,
                            EventValue.QAFrom.QUESTION
                        )
                        // doOnSubscribe shows loading when the request starts, and doFinally hides
                        // it after completion, error or disposal. The subscription is kept in
                        // compositeDisposable.
                        compositeDisposable.add(
                            interactor.addQuestion(
                                if (isSet == true) null else articul,
                                if (isSet == true) productId else null, email, name, text,
                                review?.id?.toString() ?: kotlin.run { null },
                                isAnon = isAnon
                            )
                                .doOnSubscribe { viewState.showLoading() }
                                .doFinally { viewState.hideLoading() }
                                .subscribeBy(
                                    onError = { throwable ->
                                        errorHandler.handleError(throwable, { message -> viewState.showError(message) })
                                    },
                                    onComplete = { router.replaceScreen(ScreensImpl.successScreen(from)) }
                                )
                        )
                    }
                    SuccessFrom.REVIEW_COMMENT_ANSWER -> {
                        // Analytics is sent here only when a review exists, whereas the question
                        // branch sends an empty id.
                        review?.let { rev ->
                            analytics.trackQuestionSent(
                                rev.id.toString(),
                                text,
                                EventValue.QAFrom.ANSWER
                            )
                        }
                        compositeDisposable.add(
                            interactor.addQuestion(
                                if (isSet == true) null else articul,
                                if (isSet == true) productId else null, email, name, text,
                                review?.id?.toString(),
                                isAnon = isAnon)
                                .doOnSubscribe { viewState.showLoading() }
                                .doFinally { viewState.hideLoading() }
                                .subscribeBy(
                                    onError = { throwable ->
                                        errorHandler.handleError(throwable, { message -> viewState.showError(message) })
                                    },
                                    onComplete = { router.replaceScreen(ScreensImpl.successScreen(from)) }
                                )
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
