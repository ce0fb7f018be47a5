/*
 * Handles a failed favourites load. It launches a coroutine on the given scope and dispatcher,
 * hides progress, and hands the exception to the presenter's errorHandler.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadFavoritesExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: FavoritesPresenter,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            presenter.viewState.hideProgress()
            // Unlike the delete handler, no fixed message is shown here. Showing the error and
            // retrying are left to LoadFavoritesShowError and LoadFavoritesRetry over the same
            // presenter.
            presenter.errorHandler.handleError(
                throwable = exception,
                onError = LoadFavoritesShowError(presenter),
                onRetry = LoadFavoritesRetry(presenter)
            )
        }
    }
}
