/*
 * Holds the state for a screen that lists the gift cards on a checkout order and removes them.
 * Loading begins on creation, and UI actions enter through onUiAction, which routes each action to
 * a private handler. All handlers share the state of the MVI delegate, which starts from a default
 * UiState. Network work runs on Dispatchers.IO and sets isLoading around the call. Failures go to
 * errorHandler, and the message it passes back becomes a ShowError side effect.
 */
package ru.telbevia.app.presentation.checkout.giftcard.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.domain.useCase.checkout.bff.DeleteGiftCardUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsScreenContract.SideEffect
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsScreenContract.UiAction
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsScreenContract.UiState
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.domain.models.data.checkout.DeleteGiftCardRequest
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class GiftCardsViewModel(
    private val errorHandler: UiErrorHandler,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val deleteGiftCardUseCase: DeleteGiftCardUseCase,
) : ViewModel(), MVI<UiState, UiAction, SideEffect> by create(
    UiState()
) {

    init {
        // Starting here means the checkout is requested once per view model instance, with no
        // action needed from the UI.
        getCards()
    }

    fun onUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.AddCardBtnClicked -> navigateToAddCard()
            is UiAction.ContinueBtnClicked -> navigateToCheckout()
            is UiAction.UpdateModel -> updateModel(uiAction.model)
            is UiAction.DeleteCardBtnClicked -> deleteCard(uiAction.cardId)
        }
    }

    /**
     * Sends a request with exactly one gift card for the order id held in state. The answer from
     * the server then either replaces the model or sends the user to checkout.
     */
    private fun deleteCard(cardId: String) {
        val scope = viewModelScope
        // Failures are reported on the main thread and end with an error that closes the screen
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                // handleError calls the lambda with a text message, and the lambda clears
                // isLoading before the error is emitted from this Main coroutine.
                errorHandler.handleError(throwable, { msg: String ->
                    updateState { copy(isLoading = false) }
                    showDelayedError(this@launch, msg)
                })
            }
        }
        // Adding the handler to the context is what routes any exception thrown by the use case or
        // mapper to errorHandler.
        scope.launch(exceptionHandler + Dispatchers.IO) {
            updateState { copy(isLoading = true) }
            // If no model has loaded yet, the order id falls back to an empty string instead of
            // failing.
            val cartId = state.value.model?.cartRecover?.orderId.orEmpty()
            val deleteGiftCardRequest = DeleteGiftCardRequest(
                giftCard = listOf(
                    DeleteGiftCardRequest.GiftCard(
                        giftCardId = cardId
                    )
                )
            )
            val updatedOrderRegistrationResponse = deleteGiftCardUseCase.deleteGiftCard(
                orderUID = cartId,
                request = deleteGiftCardRequest
            ).toOrderRegistrationUiModel()
            // For example, deleting the only card gives an empty giftCardList, so
            // NavigateToCheckout is emitted. On this branch isLoading is not set back to false.
            if (updatedOrderRegistrationResponse.giftCard.giftCardList.isEmpty()) {
                emitSideEffect(SideEffect.NavigateToCheckout)
            } else {
                updateState { copy(isLoading = false, model = updatedOrderRegistrationResponse) }
            }
        }
    }

    private fun getCards() {
        val scope = viewModelScope
        // Failures are reported on the main thread and end with an error that closes the screen
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable, { msg: String ->
                    updateState { copy(isLoading = false) }
                    showDelayedError(this@launch, msg)
                })
            }
        }
        scope.launch(exceptionHandler + Dispatchers.IO) {
            updateState {
                copy(isLoading = true)
            }
            // The response is mapped before it reaches state, so the UI only sees
            // OrderRegistrationUiModel.
            val orderRegistrationResponse = getCheckoutUseCase.getCheckout().toOrderRegistrationUiModel()
            updateState { copy(isLoading = false, model = orderRegistrationResponse) }
        }
    }

    private fun navigateToAddCard() {
        viewModelScope.launch {
            // The current order id travels with the navigation, or an empty string when no model
            // is loaded.
            emitSideEffect(
                SideEffect.NavigateToAddCard(
                    orderUID = state.value.model?.cartRecover?.orderId ?: ""
                )
            )
        }
    }

    private fun navigateToCheckout() {
        viewModelScope.launch { emitSideEffect(SideEffect.NavigateToCheckout) }
    }

    private fun showDelayedError(scope: CoroutineScope, msg: String) {
        // The emit runs in a child of the given scope, which is the Main coroutine from the
        // exception handler.
        scope.launch {
            emitSideEffect(SideEffect.ShowError(msg = msg, isShow = true))
        }
    }

    private fun updateModel(model: OrderRegistrationUiModel) {
        // Replaces only the model, leaving isLoading and the other state fields unchanged.
        updateState { copy(model = model) }
    }
}
