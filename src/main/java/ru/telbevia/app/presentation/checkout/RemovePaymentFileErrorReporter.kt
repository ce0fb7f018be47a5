package ru.telbevia.app.presentation.checkout

internal class RemovePaymentFileErrorReporter(
    private val throwable: Throwable,
    private val viewModel: CheckoutViewModel,
    private val fileName: String
) {

    /**
     * Unlike the bonus card reporter, this also passes a token-error action, which retries
     * removing the same file name.
     */
    fun report() {
        viewModel.uiErrorHandler.handleError(
            throwable = throwable,
            errorConsumer = RemovePaymentFileErrorPopup(viewModel),
            bffTokenErrorPopupAction = RemovePaymentFileRetryAction(viewModel, fileName),
            bffErrorPopupAction = RemovePaymentFileRetryErrorPopup(viewModel),
            bffErrorCompoundAction = RemovePaymentFileCompoundError(viewModel),
            bffErrorConsumer = RemovePaymentFileBffErrorPopup(viewModel),
        )
    }
}
