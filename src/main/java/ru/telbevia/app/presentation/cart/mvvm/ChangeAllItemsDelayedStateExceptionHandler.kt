/*
 * Routes an uncaught exception from the select-all coroutine to
 * changeAllItemsDelayedStateErrorHandling. It launches a new coroutine in the stored scope on the
 * stored dispatcher to do so.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChangeAllItemsDelayedStateExceptionHandler(scope: CoroutineScope,
                                                          dispatcher: CoroutineDispatcher,
                                                          viewModel: CartViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler)
{
    private val scope: CoroutineScope = scope
    private val dispatcher: CoroutineDispatcher = dispatcher

    private val viewModel: CartViewModel = viewModel

    /**
     * Only the exception is passed on, unchanged; the failed coroutine's context plays no part in
     * the handling.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            viewModel.changeAllItemsDelayedStateErrorHandling(exception)
        }
    }
}
