/*
 * Coroutine exception handler that passes uncaught failures to handleFetchError. The handler does
 * not deal with an error on the thread that raised it. Each exception instead starts a new
 * coroutine in the given scope on the given dispatcher. If that scope is already cancelled, the
 * coroutine body does not run and the error is not reported.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSafeExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: ProductDetailsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            handleFetchError(model, exception)
        }
    }
}
