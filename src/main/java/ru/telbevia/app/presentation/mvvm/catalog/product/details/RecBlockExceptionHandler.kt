/*
 * Coroutine exception handler tied to one recommendation block type: when a coroutine carrying it
 * fails, it asks the view model to refresh that block.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.RetailRocketType

class RecBlockExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: ProductDetailsViewModel,
    private val type: RetailRocketType
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new coroutine is launched on the given scope and dispatcher because handleException
        // cannot suspend; the failed coroutine's context is not reused.
        scope.launch(dispatcher) {
            model.updateRecBlock(type)
        }
    }
}
