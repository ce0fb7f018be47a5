/*
 * Coroutine exception handler that turns uncaught failures into checkout UI state. It launches a
 * new coroutine on its own scope and dispatcher, and that coroutine runs DeliveryErrorCoroutine.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The key is handed to AbstractCoroutineContextElement, so it must be the
 * CoroutineExceptionHandler key for the context to find this element as its handler.
 */
internal class DeliveryExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function and runs where the coroutine failed, so the
        // work is relaunched on the chosen dispatcher; the failing coroutine's context is ignored.
        scope.launch(dispatcher) {
            DeliveryErrorCoroutine(
               exception = exception,
                model = model
            )()
        }
    }
}
