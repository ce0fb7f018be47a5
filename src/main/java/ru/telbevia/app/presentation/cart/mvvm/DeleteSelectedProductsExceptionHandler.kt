/*
 * Coroutine exception handler that, on any uncaught exception, launches a new coroutine in the
 * given scope and dispatcher. That coroutine passes the error to the model's handleErrorFor, with
 * an action that reloads the cart.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteSelectedProductsExceptionHandler internal constructor(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CartViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.handleErrorFor(exception) {
                model.reloadCart()
            }
        }
    }
}
