/*
 * Routes an upload-payment-file exception through the view model's error handler. It supplies one
 * callback per error kind: plain message, retryable, compound and backend error, and each writes
 * an error state into the view model.
 */
package ru.telbevia.app.presentation.checkout

internal class UploadPaymentFileErrorHandler(
  private val exception: Throwable,
  private val viewModel: CheckoutViewModel,
) {
  fun invoke() {
    viewModel.errorHandler.handleError(
      exception,
      onError = UploadPaymentFileShowErrorMessage(viewModel),
      onRetryableError = UploadPaymentFileShowErrorPopup(viewModel),
      onCompoundError = UploadPaymentFileShowCompoundError(viewModel),
      onBffError = UploadPaymentFileShowBffErrorPopup(viewModel),
    )
  }
}
