/*
 * Groups the add-gift-card screen's state, one-off effects and user actions as nested types.
 */
package ru.telbevia.app.presentation.checkout.giftcard.add

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class AddGiftCardScreenContract {
    /**
     * Starts idle with empty inputs and no error; model stays null until set.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val errorMsg: String? = null,
        val cardNumber: String = "",
        val pinCode: String = "",
        val model: OrderRegistrationUiModel? = null,
    )

    /**
     * Only BackToGiftCards carries an order model back.
     */
    sealed class SideEffect {
        object NavigateToGiftCards : SideEffect()

        data class BackToGiftCards(val model: OrderRegistrationUiModel) : SideEffect()
    }

    sealed class UiAction {
        data class Continue(val orderUID: String, val isFromGiftCards: Boolean) : UiAction()
    }
}
