/*
 * Coroutine exception handler for cart loading that launches on the given scope and dispatcher and
 * routes the exception through the model's uiErrorHandler. Plain errors become CartState.Error,
 * and retry calls loadCart with the same refresh flag this handler was built with. Retryable
 * errors and failures go to cartPopupError and cartFailure, built for the same model.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GetCartExceptionHandler internal constructor(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CartViewModel,
    private val refresh: Boolean,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.uiErrorHandler.handleError(
                throwable = exception,
                onError = {
                    if (model.mutableState.value.isCartUpdate) {
                        model.mutableState.update { data -> data.copy(cartState = CartState.Error(it)) }
                    } else {
                        model.mutableState.update { data ->
                            data.copy(
                                cartState = CartState.Error("", ErrorType.ERROR)
                            )
                        }
                    }
                },
                onRetry = {
                    model.loadCart(refresh)
                },
                onRetryableError = cartPopupError(model),
                onFailure = cartFailure(model),
            )
        }
    }
}
