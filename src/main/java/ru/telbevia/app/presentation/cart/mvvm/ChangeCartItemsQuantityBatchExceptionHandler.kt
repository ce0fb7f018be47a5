/*
 * Catches an uncaught failure from a batch quantity coroutine. It reports the failure by launching
 * a new coroutine in the supplied scope and dispatcher, which passes the exception to the view
 * model's error reporting.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest

// Reports a failed batch quantity change and offers the same batch again as the retry action.
internal class ChangeCartItemsQuantityBatchExceptionHandler(
        private val scope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        private val model: CartViewModel,
        private val list: List<AddCartItemsRequest>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The handler is keyed as CoroutineExceptionHandler through AbstractCoroutineContextElement,
     * so adding it to a context replaces any handler already there.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.handleErrorFor(
                    exception
            ) {
                // The retry lambda captures the original list, so a retry resends every request in
                // the batch with the same quantities.
                model.changeCartItemsQuantityBatch(list)
            }
        }
    }
}
