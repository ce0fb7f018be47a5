/*
 * Exception handler for logout coroutines that, for each uncaught exception, launches a coroutine
 * in the injected scope and dispatcher to pass it, with the model, to reportLogoutError.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileLogoutErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: ProfileViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is not used, and the report runs asynchronously after handleException
     * returns.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            reportLogoutError(model, exception)
        }
    }
}
