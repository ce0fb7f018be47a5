/*
 * Routes a failed basket update to the presenter's uiErrorHandler on a fresh coroutine launched in
 * scope on dispatcher. ShowBasketErrorAction is the plain error path and ReloadBasketAction is the
 * retry path.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keyed by CoroutineExceptionHandler, so it works as a context element passed to launch.
 */
class UpdateBasketExceptionHandler(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    private val presenter: SearchProductsPresenter,
    private val blockPosition: Int,
    private val itemPosition: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // The positions go to ShowBasketErrorAction, so the plain error path clears progress
            // on the same item that UpdateBasketCoroutine clears on success.
            presenter.uiErrorHandler.handleError(
                throwable = exception,
                onError = ShowBasketErrorAction(presenter, blockPosition, itemPosition),
                onRetryableError = ReloadBasketAction(presenter),
            )
        }
    }
}
