/*
 * Shows a BFF error from cashless payment as a PopupError with the server's message and an OK
 * button. Pressing the button runs CheckoutPaymentCashlessBffErrorAction, which dismisses the
 * popup.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

/**
 * Внутренний тип для [CheckoutViewModel.checkoutPaymentCashless].
 * Обработчик ошибок BFF checkout — показывает PopupError с кнопкой ок.
 */
internal class CheckoutPaymentCashlessBffError(
    private val viewModel: CheckoutViewModel,
) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        // Only checkoutState is replaced; copy keeps the order registration and every other field
        // of the view state.
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = bffError.message,
                    buttonText = viewModel.resources.getString(R.string.chooser_ok),
                    buttonClick = CheckoutPaymentCashlessBffErrorAction(viewModel),
                )
            )
        }
    }
}
