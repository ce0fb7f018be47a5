package ru.telbevia.app.presentation.checkout

/**
 * Внутренний тип для [CheckoutPaymentCashlessRetryError].
 * Действие кнопки в popup-ошибке — вызывает [CheckoutViewModel.dismissPopup].
 */
internal class CheckoutPaymentCashlessRetryAction(
    private val viewModel: CheckoutViewModel,
) : () -> Unit {
    /**
     * Only closes the popup; no request is repeated.
     */
    override fun invoke() { viewModel.dismissPopup() }
}
