package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

/**
 * Внутренний тип для [CheckoutViewModel.checkoutPaymentCashless].
 * Обработчик текстовой ошибки оплаты — сообщает об ошибке, показывает PopupError и завершает оплату неуспехом.
 */
internal class CheckoutPaymentCashlessShowError(
    private val viewModel: CheckoutViewModel,
    private val paymentUrl: String,
) : (String) -> Unit {
    /**
     * Reports the message, sets a PopupError without a button, then ends the payment as failed.
     * When paymentUrl is blank, the error message is passed instead.
     */
    override fun invoke(errorMessage: String) {
        viewModel.router.showErrorMessage(errorMessage)
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = errorMessage,
                )
            )
        }
        viewModel.finishPayment(
            isOrderSuccess = false,
            paymentUrl = paymentUrl.ifBlank { errorMessage },
        )
    }
}
