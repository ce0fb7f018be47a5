/*
 * Coroutine exception handler that answers any uncaught exception by launching, in the given scope
 * and dispatcher, a coroutine that resets the basket count. It sits in the context under the
 * CoroutineExceptionHandler key.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetBasketCountExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: InspirationFeedViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            ResetBasketCountCoroutine(
                exception = exception,
                viewModel = viewModel
            ).run()
        }
    }
}
