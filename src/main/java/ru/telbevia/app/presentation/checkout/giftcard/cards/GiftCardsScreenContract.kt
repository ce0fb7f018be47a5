/*
 * Defines the gift card screen's contract: the state it renders, the user actions it receives and
 * the one-off side effects it emits. Actions come in from the view, while side effects carry
 * navigation targets and error messages back out.
 */
package ru.telbevia.app.presentation.checkout.giftcard.cards

import ru.telbevia.app.presentation.checkout.giftcard.cards.adapterdelegates.mappers.toGiftCardItems
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class GiftCardsScreenContract {
    data class UiState(
        val isLoading: Boolean = false,
        val model: OrderRegistrationUiModel? = null,
    ) {
        /**
         * Computed once when the state is built, so a null model gives an empty list.
         */
        val items = model?.toGiftCardItems().orEmpty()
    }

    sealed class UiAction {
        data class UpdateModel(val model: OrderRegistrationUiModel) : UiAction()

        object ContinueBtnClicked : UiAction()
        object AddCardBtnClicked : UiAction()
        data class DeleteCardBtnClicked(val cardId: String) : UiAction()
    }

    sealed class SideEffect {
        object NavigateToCheckout : SideEffect()

        data class ShowError(
            val msg: String,
            val isShow: Boolean,
        ) : SideEffect()

        data class NavigateToAddCard(val orderUID: String) : SideEffect()
    }
}
