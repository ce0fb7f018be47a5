/*
 * Checks the reply form fields in a fixed order and shows the first rule that fails as an error.
 * Once every check passes, it sends the reply to a review through the interactor. The presenter
 * holds the product and review context it gets at construction. The request is added to the
 * presenter's composite disposable, and on success the current screen is replaced with a success
 * screen.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewanswer

import android.util.Patterns
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.reviews.ReviewsAndQuestionsInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion.AnswerView
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.core_ui.isInvalidName
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.SuccessFrom

/**
 * Product identifiers and the reviewed item may all be null. The review supplies both the reply
 * target id and the client name used in the prefill check.
 */
class ReviewAnswerPresenter(
    private val productId: String?,
    private val articul: String?,
    private val isSet: Boolean?,
    private val review: Product.Feedback.FeedbackItem?,
    private val router: Router,
    private val interactor: ReviewsAndQuestionsInteractor,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics
) : BasePresenter<AnswerView>() {

    /**
     * Only the first matching branch runs, in this order: empty name, name format, empty email,
     * email format, empty text. So a form with an empty name and a bad email reports only the name
     * error.
     */
    fun sendAnswerClicked(name: String, email: String, comment: String) {
        when {
            name.isEmpty() -> {
                viewState.showError(resourceManager.getString(R.string.leave_feedback_name_empty_error))
            }
            isInvalidName(name) -> {
                viewState.showError(resourceManager.getString(R.string.leave_feedback_name_format_error))
            }
            email.isEmpty() -> {
                viewState.showError(resourceManager.getString(R.string.leave_feedback_email_empty_error))
            }
            // The email is trimmed here and when sent, but the name is checked and sent exactly as
            // typed.
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> {
                viewState.showError(resourceManager.getString(R.string.leave_feedback_email_format_error))
            }
            // The prefilled reply prefix alone does not count as answer text
            comment.replace(resourceManager.getFormattedString(R.string.answer_pattern, review?.client ?: ""), "").isEmpty() -> {
                viewState.showError(resourceManager.getString(R.string.leave_feedback_text_empty_error))
            }
            else -> {
                // Analytics fires before the request and only when a review is present, so the
                // event is recorded even if the request then fails.
                review?.let { analytics.trackQuestionSent(it.id.toString(), comment, EventValue.QAFrom.FEEDBACK) }
                // Exactly one of articul and setId is non-null. With isSet true, setId is
                // productId and articul is null; with isSet false or null, articul is sent and
                // setId is null. Loading is shown on subscribe and hidden after both success and
                // error.
                compositeDisposable += interactor.addQuestion(
                    articul = articul.takeIf { isSet != true },
                    setId = productId.takeIf { isSet == true },
                    email = email.trim(),
                    name = name,
                    text = comment,
                    qaId = review?.id?.toString()
                )
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribeBy(
                        onError = { throwable ->
                            errorHandler.handle(throwable, { message -> viewState.showError(message) })
                        },
                        onComplete = { router.replaceScreen(ScreensImpl.successScreen(SuccessFrom.REVIEW_ANSWER)) }
                    )
            }
        }
    }

    /**
     * Back exits through the router whatever the form holds.
     */
    override fun onBackPressed() = router.exit()
}
