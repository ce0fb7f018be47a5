/*
 * Routes a failed payment-methods load to the cart view model: as the exception handler element of
 * a coroutine context, it passes the error to handleGetPaymentMethodsError.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GetPaymentMethodsExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CartViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The error is handled in a new coroutine on the given dispatcher, not in the coroutine
        // that failed.
        scope.launch(dispatcher) { model.handleGetPaymentMethodsError(exception) }
    }
}
