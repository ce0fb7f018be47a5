/*
 * Catches uncaught coroutine exceptions from basket loading and hands each one to
 * LoadBasketFailure, which resets the basket and then shows or logs the error.
 */
package ru.telbevia.app.presentation.ui.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class LoadBasketExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val activity: MainActivity,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new coroutine is launched because handleException is not suspending while
        // LoadBasketFailure.run is.
        scope.launch(dispatcher) {
            LoadBasketFailure(exception, activity).run()
        }
    }
}
