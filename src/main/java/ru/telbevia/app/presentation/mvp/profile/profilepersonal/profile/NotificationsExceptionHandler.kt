/*
 * Coroutine exception handler for notification work that only logs: each uncaught exception is
 * debug-logged with Timber under the ProfileViewModel tag.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets an
 * instance be added to a coroutine context as its handler.
 */
internal class NotificationsExceptionHandler(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    private val coroutineScope = scope
    private val coroutineDispatcher = dispatcher
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging runs in a new coroutine launched on the stored scope and dispatcher rather than
        // on the failing one, so nothing is logged if that scope is already cancelled.
        coroutineScope.launch(coroutineDispatcher) {
            Timber.tag("ProfileViewModel").d(exception)
        }
    }
}
