/*
 * Handles uncaught checkout exceptions by launching on the given scope and dispatcher and letting
 * the view model's uiErrorHandler choose a reaction. Each reaction is a separate action object
 * built from the view model. isRetryable, actionName and withRetry are only forwarded to the
 * message and retry actions.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CheckoutExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel,
    private val isRetryable: Boolean,
    private val actionName: String,
    private val withRetry: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // Unlike the comment handler, this one also supplies an onRetry action.
            model.uiErrorHandler.handle(
                throwable = exception,
                onError = ErrorMessageAction(model, isRetryable, actionName),
                onRetry = RetryAction(model, actionName, withRetry),
                onRetryableError = LoadingErrorAction(model),
                onCompoundError = CompoundErrorAction(model),
                onBffError = BffErrorAction(model)
            )
        }
    }
}
