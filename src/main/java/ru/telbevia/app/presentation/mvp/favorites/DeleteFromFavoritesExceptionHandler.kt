/*
 * Handles a failed favourites deletion. It hides progress, shows a fixed could-not-remove message
 * and passes the exception to the presenter's errorHandler. A retry is attached that deletes the
 * same product again.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.telbevia.app.R
import ru.telbevia.domain.models.domain.ProductSmall

internal class DeleteFromFavoritesExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: FavoritesPresenter,
    private val small: ProductSmall,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function, so the view calls run in a new coroutine on
        // the given scope and dispatcher rather than directly in this method.
        scope.launch(dispatcher) {
            presenter.viewState.hideProgress()
            presenter.viewState.showErrorResource(R.string.favorites_could_not_remove_from_favorites)
            // The retry wraps the same product, so a retry repeats the whole deletion, including
            // the server call.
            presenter.errorHandler.handleError(
                throwable = exception,
                onRetry = DeleteFromFavoritesRetry(
                    presenter = presenter,
                    small = small
                )
            )
        }
    }
}
