/*
 * Handles an uncaught failure from changing one product's delayed state. It launches a new
 * coroutine in the given scope on the given dispatcher and passes the exception to the view
 * model's error reporting.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChangeItemDelayedStateExceptionHandler(
        private val scope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        private val model: CartViewModel,
        private val productId: String,
        private val cartId: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // The retry action comes from changeItemDelayedStateAction, built from the same model,
            // productId and cartId.
            model.handleErrorFor(
                    exception, changeItemDelayedStateAction(model, productId, cartId)
            )
        }
    }
}
