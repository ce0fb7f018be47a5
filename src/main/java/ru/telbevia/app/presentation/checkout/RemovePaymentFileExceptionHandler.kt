/*
 * Serves as the coroutine exception handler for file removal. Each uncaught failure is passed,
 * with the view model and the file id, to RemovePaymentFileErrorHandler, which decides how the
 * error is shown.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reports failures of the file removal on the given dispatcher instead of crashing the scope.
class RemovePaymentFileExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
    private val fileId: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handling runs as a new coroutine launched in scope on dispatcher, not inside the
        // coroutine that failed.
        scope.launch(dispatcher) {
            RemovePaymentFileErrorHandler(exception, viewModel, fileId).handle()
        }
    }
}
