/*
 * Handles service-selection failures. It launches on the given scope and dispatcher, clears the
 * in-flight delivery-quote flag, and then passes the exception to the view model's UI error
 * handler with the SelectService error callbacks.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SelectServiceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    // Resets the services flag, then reports the failure through the view model's UI error handler
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // Clearing the flag first stops a failed request from leaving isDeliveryQuoteChanged
            // true, which selectServiceCoroutine sets before calling the use case. The two
            // error-visibility flags are left as they were.
            model.viewState.update {
                it.copy(
                    servicesState = it.servicesState.copy(
                        isDeliveryQuoteChanged = false
                    )
                )
            }
            model.uiErrorHandler.handleError(
                exception,
                SelectServiceShowPopupError(model),
                onRetryableError = SelectServiceShowRetryPopupError(model),
                onCompoundError = SelectServiceShowCompoundError(model),
                onBffError = SelectServiceShowBffErrorPopup(model)
            )
        }
    }
}
