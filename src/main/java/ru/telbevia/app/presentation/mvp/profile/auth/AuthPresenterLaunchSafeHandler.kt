/*
 * Acts as a coroutine exception handler that logs each uncaught exception it receives from a new
 * coroutine launched in the given scope and dispatcher.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The key becomes this element's slot in a coroutine context, so passing CoroutineExceptionHandler
 * lets coroutines find this handler.
 */
internal class AuthPresenterLaunchSafeHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging runs in a separate coroutine, so it happens after handleException returns.
        scope.launch(dispatcher) {
            Timber.d(exception)
        }
    }
}
