/*
 * Exception handler for the profile-load coroutine that passes each uncaught exception to
 * logProfileLoadError in a new coroutine.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileLoadErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is not used, and logging runs later in the injected scope and
     * dispatcher, so handleException returns without waiting for it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            logProfileLoadError(exception)
        }
    }
}
