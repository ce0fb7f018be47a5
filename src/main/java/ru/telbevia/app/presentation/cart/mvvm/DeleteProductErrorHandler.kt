/*
 * Coroutine exception handler for deleting a product. It forwards any failure to the view model's
 * handleError, along with a retry that calls deleteProduct again for the same item and tracking
 * flag.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItem

internal class DeleteProductErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
    private val item: CartItem,
    private val shouldTrack: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a coroutine, so the error handling runs in a new coroutine on the
        // given scope and dispatcher. The passed context is ignored.
        scope.launch(dispatcher) {
            viewModel.handleError(
                throwable = exception,
                onRetry = { viewModel.deleteProduct(item, shouldTrack) }
            )
        }
    }

}
