/*
 * Passes one failure from bonus-card generation to the view model's UI error handler.
 */
package ru.telbevia.app.presentation.checkout

internal class NeedGenerateBonusCardErrorReporter(
    private val throwable: Throwable,
    private val viewModel: CheckoutViewModel
) {

    fun report() {
        // Each callback given here writes its own error state into the same view model. Unlike the
        // payment-file reporter, no onRetry is passed.
        viewModel.uiErrorHandler.handleError(
            throwable = throwable,
            onError = NeedGenerateBonusCardErrorPopup(viewModel),
            onRetryableError = NeedGenerateBonusCardRetryErrorPopup(viewModel),
            onCompoundError = NeedGenerateBonusCardCompoundError(viewModel),
            onBffError = NeedGenerateBonusCardBffErrorPopup(viewModel)
        )
    }
}
