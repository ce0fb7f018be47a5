/*
 * Acts as the coroutine exception handler for setting a time quota. On failure it passes the
 * throwable to the view model's uiErrorHandler with one action object per error kind, and each
 * object is built around the view model.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetTimeQuotaExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // No onRetry callback is given here, and the failed coroutine's context is ignored.
        scope.launch(dispatcher) {
            viewModel.uiErrorHandler.handleError(
                throwable = exception,
                onError = TimeQuotaPopupErrorAction(viewModel),
                onRetryableError = CommonTimeQuotaPopupErrorWithRetryAction(viewModel),
                onCompoundError = TimeQuotaCompoundErrorAction(viewModel),
                onBffError = TimeQuotaBffErrorPopupAction(viewModel)
            )
        }
    }
}
