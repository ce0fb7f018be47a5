/*
 * Routes uncaught coroutine exceptions to the view model's general handleError on a new coroutine
 * launched in the given scope and dispatcher, ignoring the failing coroutine's own context.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrderInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val scope: CoroutineScope, private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            viewModel.handleError(throwable = exception)
        }
    }
}
