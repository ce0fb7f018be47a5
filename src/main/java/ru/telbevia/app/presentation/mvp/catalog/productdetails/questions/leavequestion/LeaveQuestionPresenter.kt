/*
 * Drives a screen where the user asks a question about a product. On the first view attach it
 * loads the product by articul and product id and keeps it. sendFeedback checks the name, email
 * and text in a fixed order and stops at the first failure with a message. If all checks pass it
 * sends the question and then replaces this screen with the success screen. Both requests show a
 * loading state while they run and pass failures to the error handler, which reports them on the
 * view.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.leavequestion

import ru.telbevia.domain.models.analytic.properties.EventValue
import android.util.Patterns
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.screens.reviews.ReviewsAndQuestionsInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.core_ui.isInvalidName
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.SuccessFrom

@InjectViewState
class LeaveQuestionPresenter(
        private val productId: String?,
        private val articul: String?,
        private val isSet: Boolean?,
        private val analytics: Analytics,
        private val router: Router,
        private val resourceManager: ResourceManager,
        private val interactor: ReviewsAndQuestionsInteractor,
        private val productsInteractor: ProductDetailsInteractor,
        private val errorHandler: UiErrorHandler
) : BasePresenter<LeaveQuestionView>() {

    /**
     * Filled only when loadProductInfo succeeds. It stays null while loading or after an error;
     * the question can still be sent, but without the analytics event.
     */
    private var product: Product? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadProductInfo()
    }

    private fun loadProductInfo() {
        // Whether productsInteractor resolves by articul or by product id is up to it; both are
        // passed, and either may be null.
        compositeDisposable.add(productsInteractor.getProduct(articul, productId)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({
                    this.product = it
                    viewState.showProductInfo(it)
                }, {
                    errorHandler.handleError(it, { msg -> viewState.showError(msg) })
                }))
    }

    fun openLink(url: String) {
        viewState.openLinkInBrowser(url)
    }

    fun sendFeedback(
            name: String,
            email: String,
            text: String,
            parentId: String?,
            isAnon: Boolean
    ) {
        // Each check returns early, so only one error shows at a time: an empty name plus a bad
        // email reports just the name error.
        if (name.isEmpty()) {
            viewState.showError(resourceManager.getString(R.string.leave_feedback_name_empty_error))
            return
        }
        if (isInvalidName(name)) {
            viewState.showError(resourceManager.getString(R.string.leave_feedback_name_format_error))
            return
        }
        if (email.isEmpty()) {
            viewState.showError(resourceManager.getString(R.string.leave_feedback_email_empty_error))
            return
        }
        // The pattern is matched against the trimmed email, so surrounding spaces don't fail this
        // check.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            viewState.showError(resourceManager.getString(R.string.leave_feedback_email_format_error))
            return
        }
        if (text.isEmpty()) {
            viewState.showError(resourceManager.getString(R.string.leave_feedback_text_empty_error))
            return
        }
        // Tracked before the request starts, so the event is logged even if sending fails.
        product?.let { analytics.trackQuestionSent(it.productId, text, EventValue.QAFrom.QUESTION) }
        // A set is addressed by its product id, any other product by its articul
        compositeDisposable.add(interactor.addQuestion(if (isSet != true) articul else null, if (isSet == true) productId else null, email, name, text, parentId, isAnon = isAnon)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribeBy(onError = {
                    errorHandler.handleError(it, { msg -> viewState.showError(msg) })
                }, onComplete = {
                    router.replaceScreen(ScreensImpl.successScreen(SuccessFrom.QUESTION))
                })
        )
    }

    /**
     * Leaves this screen through the router rather than the default back handling.
     */
    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Called on each resume, so every return to the screen logs another page view.
     */
    fun onScreenResumed() {
        analytics.trackPageView(PageType.AddQuestion)
    }
}
