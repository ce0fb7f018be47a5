/*
 * Acts as the coroutine exception handler for deleting a product. An uncaught exception is passed
 * to the view model's handleErrorFor inside a new coroutine launched on the given scope and
 * dispatcher. A lambda that calls deleteProductFor with the same item and isRemoved flag is passed
 * along with it.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItem

class DeleteProductExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
    private val item: CartItem,
    private val isRemoved: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            viewModel.handleErrorFor(exception) { viewModel.deleteProductFor(item, isRemoved) }
        }
    }
}
