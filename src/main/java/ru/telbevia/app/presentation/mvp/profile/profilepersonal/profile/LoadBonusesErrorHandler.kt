/*
 * Exception handler for the bonus load. Each failure starts LoadBonusesErrorCoroutine in the
 * stored scope on the stored dispatcher.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles a failure by launching the recovery on the given dispatcher
internal class LoadBonusesErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: ProfileViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context argument is unused. Recovery runs as a new coroutine, so the refreshing flag
        // can still be reset after the failing coroutine has ended.
        scope.launch(dispatcher) { LoadBonusesErrorCoroutine(viewModel, exception).run() }
    }
}
