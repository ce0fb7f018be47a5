/*
 * Sends an error from a loyalty update to the view model's errorContext, passing one callback for
 * each case that handle names. Only the onOther callback is given code and requestCode.
 */
package ru.telbevia.app.presentation.checkout

class UpdateLoyaltyErrorCoroutine(
    private val error: Throwable,
    private val viewModel: CheckoutViewModel,
    private val code: String,
    private val requestCode: Int,
) {
    fun execute() {
        viewModel.errorContext.handle(
            throwable = error,
            onBffError = UpdateLoyaltyShowPopupError(viewModel),
            onOther = UpdateLoyaltyRetry(viewModel, code, requestCode),
            onBffPopupError = UpdateLoyaltyShowPopupErrorWithRetry(viewModel),
            onCompoundError = UpdateLoyaltyShowCompoundError(viewModel),
            onBffPopupErrorWithoutRedirect = UpdateLoyaltyShowBffPopupError(viewModel),
        )
    }
}
