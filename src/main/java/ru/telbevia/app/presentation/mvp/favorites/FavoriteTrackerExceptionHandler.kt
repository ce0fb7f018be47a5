/*
 * Catches uncaught failures as the context element under the CoroutineExceptionHandler key. It
 * logs each exception with Timber from a fresh coroutine on the injected scope and dispatcher.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Logs exceptions of the favorite tracker coroutine.
 */
class FavoriteTrackerExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging is deferred to a new coroutine, so nothing is logged once the scope is
        // cancelled. The context argument is not used.
        scope.launch(dispatcher) { Timber.e(exception) }
    }
}
