/*
 * Acts as a coroutine exception handler for loyalty updates. When a coroutine that carries it
 * fails, handleException starts a new coroutine in the stored scope on the stored dispatcher.
 * There it runs UpdateLoyaltyErrorCoroutine with the exception and the stored code and request
 * code.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The key goes to the base context element, and the parameter type allows only
 * CoroutineExceptionHandler.Key, the key under which coroutines look up their exception handler.
 */
class UpdateLoyaltyExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
    private val code: String,
    private val requestCode: Int,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // The error handling runs in a separate launched coroutine, not inside handleException, so
        // it does not run in the failed coroutine's context.
        scope.launch(dispatcher) { UpdateLoyaltyErrorCoroutine(exception, viewModel, code, requestCode).execute() }
    }
}
