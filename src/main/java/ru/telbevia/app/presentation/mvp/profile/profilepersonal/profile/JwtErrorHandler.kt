/*
 * CoroutineExceptionHandler that answers an uncaught failure by starting JwtErrorCoroutine in its
 * stored scope, not inside the failed coroutine.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles a failure by launching the recovery on the given dispatcher
internal class JwtErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: ProfileViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new coroutine is launched because the failing one has already ended. The context
        // argument is ignored, so recovery depends only on the stored scope and dispatcher.
        scope.launch(dispatcher) { JwtErrorCoroutine(viewModel, exception).run() }
    }
}
