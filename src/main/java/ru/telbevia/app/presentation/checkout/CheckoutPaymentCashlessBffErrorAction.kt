package ru.telbevia.app.presentation.checkout

/**
 * Внутренний тип для [CheckoutPaymentCashlessBffError].
 * Действие кнопки в popup-ошибке — вызывает [CheckoutViewModel.dismissPopup].
 */
internal class CheckoutPaymentCashlessBffErrorAction(
    private val viewModel: CheckoutViewModel,
) : () -> Unit {
    /**
     * Only closes the popup; the failed request is not repeated.
     */
    override fun invoke() { viewModel.dismissPopup() }
}
