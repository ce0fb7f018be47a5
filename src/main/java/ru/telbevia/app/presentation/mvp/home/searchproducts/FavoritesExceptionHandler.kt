/*
 * Turns an uncaught failure from a favorites coroutine into UI feedback. It launches a new
 * coroutine on the given scope and dispatcher and passes the throwable to the presenter's
 * uiErrorHandler. ShowFavoritesErrorAction is the plain error path and ReloadFavoritesAction is
 * the retry path.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Extends AbstractCoroutineContextElement keyed by CoroutineExceptionHandler, so an instance can
 * be added to a launch context and be found there when that coroutine fails.
 */
class FavoritesExceptionHandler(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    private val presenter: SearchProductsPresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failed coroutine is not resumed; the handler starts separate work on scope, running
        // on dispatcher.
        scope.launch(dispatcher) {
            presenter.uiErrorHandler.handleError(
                throwable = exception,
                onError = ShowFavoritesErrorAction(presenter),
                onRetryableError = ReloadFavoritesAction(presenter),
            )
        }
    }
}
