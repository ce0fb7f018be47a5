/*
 * Shows a payment error as a PopupError whose button is labelled with the loading_error_update
 * string. The button runs CheckoutPaymentCashlessRetryAction, which dismisses the popup.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

/**
 * Внутренний тип для [CheckoutViewModel.checkoutPaymentCashless].
 * Обработчик ошибок checkout — показывает popup с кнопкой повтора.
 */
internal class CheckoutPaymentCashlessRetryError(
    private val viewModel: CheckoutViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        // The button text is read from resources each time an error is shown, not when the handler
        // is built.
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = message,
                    buttonText = viewModel.resources.getString(R.string.loading_error_update),
                    buttonClick = CheckoutPaymentCashlessRetryAction(viewModel),
                )
            )
        }
    }
}
