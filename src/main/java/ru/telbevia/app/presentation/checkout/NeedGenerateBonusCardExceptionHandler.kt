/*
 * Coroutine exception handler for bonus-card generation work. An uncaught failure is reported to
 * the user as a checkout error state.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NeedGenerateBonusCardExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function, so reporting runs in a new coroutine on the
        // given scope and dispatcher rather than inside the failed coroutine.
        scope.launch(dispatcher) {
            NeedGenerateBonusCardErrorReporter(
                throwable = exception,
                viewModel = viewModel,
            ).report()
        }
    }
}
