/*
 * Handles failures of the Samsung payment coroutine. In a new coroutine on the given dispatcher,
 * it sends the exception through the view model's error handler, which sets a popup or compound
 * error state. It then calls applyBaseOrder with the base order taken from the current view state.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.telbevia.app.library.coreimpl.network.error.BffError

// Shows the payment error and then re-applies the current order to the state.
class SamsungPaymentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // onError and onBffError are left out here, so those error kinds fall to whatever
            // defaults handleError has.
            viewModel.errorHandler.handleError(
                throwable = exception,
                onRetryableError = { msg: String ->
                    viewModel.viewState.update {
                        it.copy(state = CheckoutState.ErrorState.PopupError(msg))
                    }
                },
                onCompoundError = { bffErrorError: BffError ->
                    viewModel.viewState.update {
                        it.copy(state = CheckoutState.ErrorState.CompoundError(bffErrorError))
                    }
                }
            )
            // This runs after handleError returns. The callbacks' copy calls change only state, so
            // baseOrder is still the order from before the failure, and that order is applied
            // again.
            viewModel.applyBaseOrder(viewModel.viewState.value.baseOrder)
        }
    }
}
