/*
 * Backs a screen where the user enters a gift card number and PIN and applies them to an order.
 * Field edits write into the shared MVI state. A Continue action checks both lengths, calls the
 * use case on a background dispatcher, stores the mapped result and emits a navigation side
 * effect. Failures go to the error handler on the main dispatcher, which clears loading and sets
 * an error message.
 */
package ru.telbevia.app.presentation.checkout.giftcard.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.domain.useCase.checkout.bff.ApplyGiftCardUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardScreenContract.SideEffect
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardScreenContract.UiAction
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardScreenContract.UiState
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.domain.models.data.checkout.GiftCardRequest

class AddGiftCardViewModel(
    private val errorHandler: UiErrorHandler,
    private val resourceManager: ResourceManager,
    private val applyGiftCardUseCase: ApplyGiftCardUseCase,
) : ViewModel(),
    MVI<UiState, UiAction, SideEffect> by create(
        initialUiState = UiState()
    ) {

    /**
     * On invalid input only errorMsg is set and no coroutine starts, so isLoading and model keep
     * their previous values.
     */
    private fun applyGiftCard(orderUID: String, isFromGiftCards: Boolean) {
        if (!isFormValid()) {
            updateState { copy(errorMsg = resourceManager.getString(R.string.checkout_gift_card_validation_error)) }
            return
        }

        // The request holds exactly one card and reads the state before the launch, so edits made
        // while the request runs do not change it.
        val giftCardRequest = GiftCardRequest(
            giftCard = listOf(
                GiftCardRequest.GiftCard(
                    giftCardId = state.value.cardNumber,
                    pinCode = state.value.pinCode
                )
            )
        )

        // Exceptions from the use case or the mapper end up here. The handler starts a new
        // coroutine on Main, so handleError and its state updates run there.
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(
                    throwable = throwable,
                    onError = { error -> updateState { copy(isLoading = false, errorMsg = error) } },
                    onBffError = { error ->
                        updateState {
                            copy(
                                isLoading = false,
                                errorMsg = error.message
                            )
                        }
                    },
                )
            }
        }

        viewModelScope.launch(handler + Dispatchers.Default) {
            // Loading is set inside the coroutine, so it turns true only once the coroutine has
            // started.
            updateState { copy(isLoading = true) }
            val model = applyGiftCardUseCase.applyGiftCard(orderUID, giftCardRequest).toOrderRegistrationUiModel()
            updateState {
                copy(
                    isLoading = false,
                    model = model
                )
            }
            // true sends the mapped model back to the gift card list; false navigates there
            // without it.
            if (isFromGiftCards) {
                emitSideEffect(SideEffect.BackToGiftCards(model))
            } else {
                emitSideEffect(SideEffect.NavigateToGiftCards)
            }
        }
    }

    /**
     * Only lengths are compared, so a 17-character number with a 4-character PIN passes whatever
     * characters they contain.
     */
    private fun isFormValid(): Boolean {
        return state.value.pinCode.length == PIN_CODE_LENGTH &&
            state.value.cardNumber.length == CARD_NUMBER_LENGTH
    }

    companion object {
        private const val CARD_NUMBER_LENGTH = 17
        private const val PIN_CODE_LENGTH = 4
    }

    /**
     * Input is stored as given and only checked when Continue is handled.
     */
    fun cardNumberFilled(number: String) {
        updateState { copy(cardNumber = number) }
    }

    fun pinCodeFilled(pinCode: String) {
        updateState { copy(pinCode = pinCode) }
    }

    /**
     * Continue is the only action routed here.
     */
    fun onUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.Continue -> applyGiftCard(uiAction.orderUID, uiAction.isFromGiftCards)
        }
    }
}
