/*
 * Acts as a coroutine exception handler: when a coroutine running with it fails, it launches
 * presenter.handleWhereFrom() on the given scope and dispatcher, so the screen still moves on
 * after an error.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AuthPresenterHandleAuthSuccessExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: AuthPresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // On failure the presenter still continues with its post-auth navigation.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new coroutine is started here because handleException is not a suspending function.
        scope.launch(dispatcher) {
            presenter.handleWhereFrom()
        }
    }
}
