/*
 * Handles an uncaught failure from a single-item quantity coroutine. It launches a call to the
 * view model's error reporting in the supplied scope and dispatcher, with the retry bound to the
 * exact arguments of the failed change.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reports a failed quantity change and offers the same change again as the retry action.
internal class ChangeCartItemsQuantityExceptionHandler(
        private val scope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        private val model: CartViewModel,
        private val itemId: String,
        private val cartId: String,
        private val quantity: Int,
        private val isDelete: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.handleErrorFor(
                    exception
            ) {
                // The retry uses updateCartItemsQuantity with the captured itemId, cartId,
                // quantity and isDelete. The handler holds no snackbar flag, so none is passed
                // along.
                model.updateCartItemsQuantity(
                        itemId, cartId, quantity, isDelete
                )
            }
        }
    }

}
