/*
 * Exception handler for reinitializing the main screen. It logs the failure under the error_init
 * key, then passes it to the view model's error context. That context's message callback writes
 * the text to the log and dispatches a retry action tagged with the same key.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.home.main.MainActions
import timber.log.Timber

class ReinitMainExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging and the retry dispatch run in a new coroutine on the given scope and dispatcher.
        scope.launch(dispatcher) {
            viewModel.logException("error_init", exception)
            // Only a message callback is given here, and errorContext decides whether and when to
            // call it.
            viewModel.errorContext.handleError(exception, { msg: String ->
                Timber.tag("ERROR_MSG").e(msg)
                viewModel.dispatchAction(MainActions.RetryOnError("error_init"))
            })
        }
    }
}
