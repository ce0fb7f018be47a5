/*
 * Coroutine exception handler for a props update. When a coroutine in its context fails, it starts
 * a new coroutine on the given scope and dispatcher. That coroutine hands the exception to the
 * view model's UI error handler, along with one callback per error kind: plain message, retry,
 * retryable error, compound BFF code and BFF popup.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The element is registered under whatever key the caller passes, not a fixed one.
 */
class UpdatePropsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
    private val map: Map<String, Boolean?>,
    private val flag: Boolean,
    private val secondFlag: Boolean,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handling runs in a fresh coroutine on the supplied dispatcher, not inside the
        // coroutine that failed.
        scope.launch(dispatcher) {
            // Of the constructor values, the map and both flags reach only the retry callback.
            viewModel.uiErrorHandler
                .handleError(
                    exception,
                    errorMessage = UpdatePropsShowPopupError(viewModel),
                    retryFun = UpdatePropsRetry(
                        viewModel,
                        map,
                        flag,
                        secondFlag,
                    ),
                    retryableErrorFun = UpdatePropsRetryableError(viewModel),
                    compoundErrorBffCodeFun = UpdatePropsCompoundError(viewModel),
                    showBffPopupErrorFun = UpdatePropsBffPopupError(viewModel),
                )
        }
    }
}
