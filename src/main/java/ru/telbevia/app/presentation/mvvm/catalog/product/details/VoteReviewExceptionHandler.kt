/*
 * Coroutine exception handler for review voting: each uncaught failure goes to the model's error
 * host with a VoteReviewWarningHandler for the same model, inside a coroutine launched in the
 * given scope and dispatcher, since handleException cannot suspend.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoteReviewExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: ProductDetailsViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.errorHost.handleError(exception, VoteReviewWarningHandler(model))
        }
    }
}
