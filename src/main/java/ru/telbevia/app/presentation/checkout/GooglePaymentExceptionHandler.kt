/*
 * Coroutine exception handler for Google Pay: an uncaught error launches a new coroutine in the
 * given scope and dispatcher, lets errorHandler turn it into a message shown as a popup, then
 * finishes the order.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

class GooglePaymentExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
    private val baseOrder: BaseOrderUiModel
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, error ->
    scope.launch(dispatcher) {
        viewModel.errorHandler
            .handle(
                error,
                { message ->
                    viewModel.state.update {
                        it.copy(
                            checkoutState = CheckoutState.ErrorState.PopupError(message)
                        )
                    }
                }
            )
        // Called only after handle returns, so the error is reported before the order is finished.
        viewModel.finishOrder(baseOrder)
    }
})
