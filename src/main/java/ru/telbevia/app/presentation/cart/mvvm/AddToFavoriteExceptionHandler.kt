/*
 * Turns an uncaught exception from an add-to-favorite coroutine into a call to
 * addToFavoriteErrorHandling. It keeps the scope, dispatcher, view model and product arguments it
 * was built with. On failure it launches a new coroutine in that scope on that dispatcher to run
 * the handling.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registered under the CoroutineExceptionHandler key, so the coroutines library calls
 * handleException for exceptions the job does not catch itself.
 */
internal class AddToFavoriteExceptionHandler(scope: CoroutineScope,
                                             dispatcher: CoroutineDispatcher,
                                             viewModel: CartViewModel,
                                             productId: String,
                                             productType: String,
                                             article: String) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler)
{
    private val scope: CoroutineScope = scope
    private val dispatcher: CoroutineDispatcher = dispatcher

    private val viewModel: CartViewModel = viewModel

    private val productId: String = productId
    private val productType: String = productType
    private val article: String = article

    /**
     * The failed coroutine's context is not used; handling always happens in a new coroutine on
     * the stored scope and dispatcher.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            viewModel.addToFavoriteErrorHandling(
                exception = exception,
                productId = productId,
                productType = productType,
                article = article
            )
        }
    }
}
