package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The key is passed to AbstractCoroutineContextElement, so it must be
 * CoroutineExceptionHandler.Key for the context to find this element as its exception handler.
 */
class GetOrderInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel,
    private val orderId: String
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Reports any uncaught exception by calling handleOrderInfoError with the stored order id; the
     * exception and its context are not used, and the model call runs in a new coroutine on the
     * stored scope and dispatcher.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) { model.handleOrderInfoError(orderId) }
    }
}
