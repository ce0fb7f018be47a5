/*
 * A coroutine exception handler for the cashless payment path. On an uncaught exception, it passes
 * the exception to the view model's error context. It adds five callbacks built from the stored
 * view model, payment method, success message and cashless flag, one for each kind of error
 * display or retry.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckoutPaymentCashlessExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
    private val paymentMethod: String,
    private val successMessage: String,
    private val cashlessPayment: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function, so the error handling runs in a new coroutine
        // launched in the given scope on the supplied dispatcher.
        scope.launch(dispatcher) {
            viewModel.errorContext.handleError(
                exception = exception,
                showError = CheckoutPaymentCashlessShowError(viewModel, paymentMethod),
                showRetryAction = CheckoutPaymentCashlessRetry(viewModel, successMessage, paymentMethod, cashlessPayment),
                showRetryError = CheckoutPaymentCashlessShowRetryError(viewModel),
                showCompoundError = CheckoutPaymentCashlessShowCompoundError(viewModel),
                showBffError = CheckoutPaymentCashlessShowBffError(viewModel)
            )
        }
    }
}
