/*
 * Handles a failed code request for one phone by launching work in the given scope and dispatcher.
 * That work first calls onCodeSent on the view, then passes the exception to the presenter's error
 * handler. A reported error is tracked in analytics and shown as a toast. A retry requests the
 * code again for the same phone, passing false.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.model.Phone

internal class SendCodeExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: BonusRegistrationPresenter,
    private val phone: Phone
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function, so the view and error handling run in a
        // coroutine launched here.
        scope.launch(dispatcher) {
            presenter.viewState.onCodeSent()

            // The retry lambda captures the phone given to this handler.
            presenter.errorHandler.handleError(
                throwable = exception,
                onError = { toast ->
                    presenter.analytics.trackSendCodeError(toast)
                    presenter.viewState.showToast(toast)
                },
                onRetry = { presenter.requestCode(phone, false) }
            )
        }
    }
}
