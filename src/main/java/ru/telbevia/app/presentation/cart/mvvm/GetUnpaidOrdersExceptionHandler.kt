/*
 * Handles a failed unpaid-orders load on the cart screen. As a coroutine exception handler
 * element, it launches a new coroutine in the given scope and dispatcher. That coroutine first
 * calls consumePendingRepaymentFor and then passes the error to the view model's uiErrorHandler.
 * The private builders each return one callback lambda bound to the view model whose mutableState
 * it edits.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.app.R

internal class GetUnpaidOrdersExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CartViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // This runs before the error is handled, so it happens whichever callback
            // uiErrorHandler later chooses.
            model.consumePendingRepaymentFor()

            model.uiErrorHandler.handle(
                throwable = exception,
                onError = updateErrorMessage(model),
                onRetry = unpaidOrdersRetry(model),
                onRetryableError = showError(model),
                onComplete = clearState(model)
            )
        }
    }

    /**
     * The warning only sets warningMsg and keeps every other field of the current state.
     */
    private fun updateErrorMessage(model: CartViewModel) = { msg: String ->
        model.mutableState.update { it.copy(warningMsg = msg) }
    }

    private fun unpaidOrdersRetry(model: CartViewModel) = {
        model.getUnpaidOrders()
    }

    private fun showError(model: CartViewModel) = { msg: String ->
        model.mutableState.update {
            it.copy(
                cartState = CartState.Error(
                    errorMsg = msg,
                    errorType = ErrorType.POPUP,
                    refreshText = model.resourceManager.getString(R.string.loading_error_update),
                    refreshAction = { model.refreshCart(true) }
                )
            )
        }
    }

    /**
     * The whole state is replaced by a new default CartViewState rather than copied, so every
     * field set before is dropped.
     */
    private fun clearState(model: CartViewModel) = {
        model.mutableState.update { CartViewState() }
    }
}
