/*
 * Handles failures of the last viewed load. It first clears that block's progress indicator, then
 * passes the exception to the presenter's uiErrorHandler. That handler receives a callback that
 * shows the message and a retry that restarts the load. This work runs in a new coroutine on the
 * given scope and dispatcher.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LastViewedExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: FavoritesPresenter
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        scope.launch(dispatcher) {
            // The spinner is hidden before error handling, because loadLastViewedBlock leaves it
            // on when its request throws.
            presenter.viewState.showLastViewedProgress(false)
            // Fresh reporter and retry objects are built for each failure, each holding only the
            // presenter.
            presenter.uiErrorHandler.handleError(
                exception,
                LastViewedErrorReporter(presenter),
                RetryLastViewedLoad(presenter)
            )
        }
    }
}
