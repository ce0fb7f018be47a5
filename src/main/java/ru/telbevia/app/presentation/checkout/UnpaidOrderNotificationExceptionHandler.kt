/*
 * Exception handler for unpaid-order notification work that only logs the failure and leaves the
 * checkout state unchanged.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UnpaidOrderNotificationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging is launched on the given scope and dispatcher rather than run inline in
        // handleException.
        scope.launch(dispatcher) {
            UnpaidOrderNotificationErrorLogger(exception).log()
        }
    }
}
