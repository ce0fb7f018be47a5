/*
 * Coroutine exception handler used for location selection. It is registered under the given key
 * and receives uncaught exceptions from coroutines whose context holds it.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectLocationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Each handled exception starts a coroutine in the given scope on the given dispatcher.
        scope.launch(dispatcher) {
        }
    }
}
