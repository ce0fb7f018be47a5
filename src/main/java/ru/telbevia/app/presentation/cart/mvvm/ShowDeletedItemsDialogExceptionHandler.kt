/*
 * Catches failures from the deleted-items dialog work and forwards them to the view model's
 * handleDeletedItemsError, inside a new coroutine launched on the given scope and dispatcher.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowDeletedItemsDialogExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The failing context is ignored; only the exception is passed on.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            viewModel.handleDeletedItemsError(exception)
        }
    }
}
