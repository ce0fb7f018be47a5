/*
 * Turns pickup-selection failures into checkout error states. It launches a coroutine on the given
 * scope and dispatcher, then passes the exception to the view model's UI error handler along with
 * SelectPickup callbacks for plain, retryable, compound and BFF errors.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The key is passed in and handed to AbstractCoroutineContextElement, so this element is stored
 * under the key the caller supplies.
 */
internal class SelectPickupExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    // Reports the failure on the given dispatcher through the view model's UI error handler
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.uiErrorHandler.handleError(
                exception,
                SelectPickupShowPopupError(model),
                onRetryableError = SelectPickupShowRetryPopupError(model),
                onCompoundError = SelectPickupShowCompoundError(model),
                onBffError = SelectPickupShowBffErrorPopup(model)
            )
        }
    }
}
