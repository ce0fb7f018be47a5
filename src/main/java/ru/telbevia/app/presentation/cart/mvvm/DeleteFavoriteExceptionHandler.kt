/*
 * Acts as the coroutine exception handler for deleting a favorite. An uncaught exception goes to
 * the view model's handleErrorFor inside a new coroutine launched on the given scope and
 * dispatcher. A lambda that calls deleteFavorite again with the same id and article goes with it.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteFavoriteExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
    private val id: String,
    private val article: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            viewModel.handleErrorFor(exception) { viewModel.deleteFavorite(id, article) }
        }
    }
}
