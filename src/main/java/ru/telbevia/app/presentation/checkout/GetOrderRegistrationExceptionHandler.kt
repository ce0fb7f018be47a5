/*
 * Coroutine exception handler for checkout loading that gives the exception to the model's shared
 * UI error handler, with a model callback for each kind of error: plain popup, popup with retry,
 * compound error or BFF popup.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetOrderRegistrationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handling runs in a new coroutine on the stored scope and dispatcher, not in the
        // failed coroutine; the retry callback is bound to updateCheckout.
        scope.launch(dispatcher) {
            model.uiErrorHandler.handleError(
                throwable = exception,
                onError = model::showPopupError,
                onRetry = model::updateCheckout,
                onRetryableError = model::showPopupErrorWithRetry,
                onCompoundError = model::showCompoundError,
                onBffError = model::showBffErrorPopup,
            )
        }
    }
}
