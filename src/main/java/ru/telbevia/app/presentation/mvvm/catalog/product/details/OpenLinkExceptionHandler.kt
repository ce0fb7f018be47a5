/*
 * Coroutine exception handler that answers any uncaught failure by opening the stored link as a
 * web page, ignoring the exception itself.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenLinkExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: ProductDetailsViewModel,
    private val link: String,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function, so the fallback runs in a new coroutine
        // launched in the given scope and dispatcher.
        scope.launch(dispatcher) {
            model.linkRouterHelper?.openWebPage(link)
        }
    }
}
