/*
 * Runs a screen where the user enters a gift card number and PIN, checks the card through the
 * order registration interactor, and then either returns the card to the previous screen or opens
 * the apply-sum screen. All screen data lives in one MutableStateFlow, exposed read-only as state.
 * setCardNumber and setPinCode each store a value and clear the error, then call validateForm,
 * which recomputes the error and whether apply is enabled. applyClicked reads the current number
 * and PIN from state and runs the check in viewModelScope. A nested factory builds the view model
 * from per-screen arguments supplied through its Factory interface.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.ordersv2.giftcard.GiftCardRequest
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mappers.GiftCardUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.presentation.GiftCardItemModel
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * When number is non-null it prefills the card number. listOfAppliedGiftCards holds the cards a
 * typed number is compared with to block reuse. shouldNavigateToApply chooses between sending a
 * result back and opening the apply-sum screen.
 */
class GiftCardCheckViewModel(
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private val interactor: OrderRegistrationInteractor,
    private val number: Int?,
    private val orderRegModel: OrderRegistrationUiModel?,
    private val shouldNavigateToApply: Boolean,
    private val orderInfoForCheckout: OrderInfoForCheckout,
    private val listOfAppliedGiftCards: List<GiftCardItemModel>,
    private val giftCardUiModelMapper: GiftCardUiModelMapper,
) : ViewModel() {

    private val mutableState = MutableStateFlow(GiftCardCheckState())
    val state: StateFlow<GiftCardCheckState> = mutableState.asStateFlow()

    init {
        // The apply flag is not computed here, so it keeps its default until a setter calls
        // validateForm.
        if (number != null) {
            mutableState.update { it.copy(giftCardNumber = number.toString()) }
        }
    }

    // Validate form
    private fun validateForm() {
        // updateCardError writes to the flow inside this lambda, so the first compare-and-set in
        // update can fail, and the lambda then reruns on the newer value, keeping the error it
        // set. The flag reads mutableState.value, not the lambda's snapshot. Example: PIN "1234"
        // and a 17-character number not in the list give true, while a 16-character number gives
        // false.
        mutableState.update {
            updateCardError()
            it.copy(
                // Pin code has 4 symbols, card number 17 symbols
                isApplyButtonActive = mutableState.value.giftCardPinCode.length == 4
                        && mutableState.value.giftCardNumber.length == 17
                        && isCardNotApplied()
            )
        }
    }

    /**
     * Returns false at the first stored card whose number equals the typed one. An empty list
     * always gives true.
     */
    private fun isCardNotApplied(): Boolean {
        for (giftCard in listOfAppliedGiftCards) {
            if (giftCard.cardNumber == mutableState.value.giftCardNumber) {
                return false
            }
        }
        return true
    }

    /**
     * On the first match this disables apply, sets the already-in-use message and returns early.
     * With no match the error goes back to its default, hidden value.
     */
    private fun updateCardError() {
        for (giftCard in listOfAppliedGiftCards) {
            if (giftCard.cardNumber == mutableState.value.giftCardNumber) {
                // Show error "card already in use"
                mutableState.update {
                    it.copy(
                        isApplyButtonActive = false,
                        error = GiftCardCheckError(
                            message = resourceManager.getString(R.string.order_registration_gift_card_card_is_already_in_use),
                            isEnable = true
                        )
                    )
                }
                return
            }
        }
        // Hide error
        mutableState.update { it.copy(error = GiftCardCheckError()) }
    }

    /**
     * Loading is set and the error is cleared before launching, so the UI reflects the request at
     * once. Number and PIN are read from state when the coroutine runs.
     */
    fun applyClicked() {
        // isLoading is set back to false in the error path below and for a card that is not active.
        mutableState.update { it.copy(isLoading = true, error = GiftCardCheckError()) }

        viewModelScope.launch {
            try {
                val data = giftCardUiModelMapper
                    .toUiModel(
                        interactor.checkGiftCard(
                            GiftCardRequest(
                                state.value.giftCardNumber,
                                state.value.giftCardPinCode
                            )
                        )
                    )
                // Only an ACTIVE card leads to navigation. Any other status only ends loading here.
                if (data.card.status == "ACTIVE") {
                    // On this path the card goes back as a result under the key, with balance,
                    // remainingCost and currentRemainingCost all set to the checked card amount.
                    // The screen is then closed.
                    if (shouldNavigateToApply) {
                        router.sendResult(
                            "GIFT_CARD_ITEM_ARG_KEY",
                            GiftCardItemModel(
                                cardNumber = state.value.giftCardNumber,
                                cardPin = state.value.giftCardPinCode,
                                balance = data.card.amount,
                                remainingCost = data.card.amount,
                                currentRemainingCost = data.card.amount
                            )
                        )
                        router.exit()
                    } else {
                        // The apply-sum screen receives the PIN, the checked card data and both
                        // order models. Loading is not reset on this path.
                        router.navigateTo(
                            ScreensImpl.giftCardApplySum(
                                state.value.giftCardPinCode,
                                data.card,
                                orderRegModel = orderRegModel,
                                orderInfoForCheckout = orderInfoForCheckout
                            )
                        )
                    }
                } else {
                    mutableState.update { it.copy(isLoading = false) }
                }
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation, such as when viewModelScope is cleared,
                // from being shown as a check error.
                if (e is CancellationException) throw e
                // The lambda passed here ends loading and shows the given description as the
                // visible error.
                errorHandler.handleError(
                    e,
                    { description ->
                        // Show error
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                error = GiftCardCheckError(
                                    message = description,
                                    isEnable = true
                                )
                            )
                        }
                    },
                )
            }
        }
    }

    /**
     * The store has to come before validateForm, because validation reads the new number from
     * mutableState.
     */
    fun setCardNumber(cardNumber: String) {
        mutableState.update { it.copy(error = GiftCardCheckError(), giftCardNumber = cardNumber) }
        validateForm()
    }

    /**
     * Same order as setCardNumber: store the PIN first, then validate.
     */
    fun setPinCode(pinCode: String) {
        mutableState.update { it.copy(error = GiftCardCheckError(), giftCardPinCode = pinCode) }
        validateForm()
    }

    fun onBackClicked() {
        router.exit()
    }

    companion object

    /**
     * Holds the same arguments as the view model and passes them in constructor order. orderModel
     * becomes orderRegModel.
     */
    class GiftCardViewModelFactory(
        private val router: Router,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val interactor: OrderRegistrationInteractor,
        private val number: Int?,
        private val orderModel: OrderRegistrationUiModel?,
        private val shouldNavigateToApply: Boolean,
        private val orderInfoForCheckout: OrderInfoForCheckout,
        private val listOfAppliedGiftCards: List<GiftCardItemModel>,
        private val giftCardUiModelMapper: GiftCardUiModelMapper,
    ) : ViewModelProvider.AndroidViewModelFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other class fails here with IllegalArgumentException, so the unchecked cast to T
            // below only runs for this view model.
            require(modelClass == GiftCardCheckViewModel::class.java)

            return GiftCardCheckViewModel(
                router,
                resourceManager,
                errorHandler,
                interactor,
                number,
                orderModel,
                shouldNavigateToApply,
                orderInfoForCheckout,
                listOfAppliedGiftCards,
                giftCardUiModelMapper
            ) as T
        }

        /**
         * Takes only the per-screen arguments. The router, resources, error handler, interactor
         * and mapper must come from whatever implements it.
         */
        interface Factory {
            fun create(
                number: Int?,
                orderModel: OrderRegistrationUiModel?,
                shouldNavigateToApply: Boolean,
                orderInfoForCheckout: OrderInfoForCheckout,
                listOfAppliedGiftCards: List<GiftCardItemModel>,
            ): GiftCardViewModelFactory
        }
    }
}
