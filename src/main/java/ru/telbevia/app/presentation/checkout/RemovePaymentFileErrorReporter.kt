/*
 * Reports a failure from removing a payment file by passing it, with checkout-specific callbacks,
 * to the view model's UI error handler.
 */
package ru.telbevia.app.presentation.checkout

internal class RemovePaymentFileErrorReporter(
    private val throwable: Throwable,
    private val viewModel: CheckoutViewModel,
    private val fileName: String
) {

    fun report() {
        // Of the reporters here, only this one also passes onRetry, built with fileName. The class
        // uses fileName nowhere else.
        viewModel.uiErrorHandler.handleError(
            throwable = throwable,
            onError = RemovePaymentFileErrorPopup(viewModel),
            onRetry = RemovePaymentFileRetry(viewModel, fileName),
            onRetryableError = RemovePaymentFileRetryErrorPopup(viewModel),
            onCompoundError = RemovePaymentFileCompoundError(viewModel),
            onBffError = RemovePaymentFileBffErrorPopup(viewModel),
        )
    }
}
