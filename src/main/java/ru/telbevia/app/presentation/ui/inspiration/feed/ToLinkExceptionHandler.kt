/*
 * Catches uncaught exceptions from coroutines whose context holds it, as openLinkSafely installs
 * it, and responds only by launching an empty coroutine on the given scope and dispatcher, so
 * nothing visible happens.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToLinkExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // failures while opening a link are not reported to the user
        }
    }
}
