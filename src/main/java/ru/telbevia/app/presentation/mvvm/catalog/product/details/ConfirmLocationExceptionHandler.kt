/*
 * Coroutine exception handler for location confirmation. It is installed under the given key and
 * receives uncaught exceptions from coroutines whose context holds it.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnConfirmLocationClick

class ConfirmLocationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val model: ProductDetailsViewModel,
    val click: OnConfirmLocationClick
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Handling runs in a new coroutine on the given scope and dispatcher, so it happens after
        // handleException returns, outside the failed coroutine. The failing context is not used.
        scope.launch(dispatcher) {
            model.errorLogger.logError(exception)
            // The logger runs first, then the error view gets a retry callback that repeats
            // confirmLocation with the original click.
            model.errorView.handleError(
                exception,
                retryCallback = ConfirmLocationErrorCallback(model, click)
            )
        }
    }
}
