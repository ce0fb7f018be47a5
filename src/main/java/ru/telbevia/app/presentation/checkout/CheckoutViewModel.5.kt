package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.mapUserData
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithSamsungPayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeUserDataUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.DeleteFileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.NeedGenerateBonusCardUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.common.ErrorHandlerImpl
import ru.telbevia.app.presentation.checkout.adapterdelegates.DataTextFieldItem
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.domain.UserData
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.LegalProfileCardUi
import timber.log.Timber

/**
 * Checkout screen model. All screen state lives in one StateFlow, and every change goes through
 * update so concurrent writers don't overwrite each other.
 */
class CheckoutViewModel constructor(
    private val router: Router,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val payWithSamsungPayUseCase: PayWithSamsungPayUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
    private val changeUserDataUseCase: ChangeUserDataUseCase,
    private val needGenerateBonusCardUseCase: NeedGenerateBonusCardUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val deleteFileUseCase: DeleteFileUseCase,
    private val errorHandler: ErrorHandlerImpl,
    private val resourceManager: ResourceManager,
    private val basketGlobalModel: BasketGlobalModel,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,
    private val samsungPayService: SamsungPayService
) : ViewModel() {

    private val mutableState = MutableStateFlow(CheckoutViewState())
    /**
     * Read-only view of mutableState, so only this class can change the state.
     */
    val viewState: StateFlow<CheckoutViewState> get() = mutableState


    // ───────────────────────────── Вспомогательные функции ─────────────────────────────
    private var isProcessing: Boolean = false

    private fun requestSamsungPay(url: String) {
        // Without a base order there is no order id to pay for, so a popup error is shown,
        // paymentStarted is cleared and no request is made.
        val order = mutableState.value.baseOrder ?: run {
            mutableState.update { state ->
                state.copy(
                    error = CheckoutState.ErrorState.PopupError(message = resourceManager.getString(R.string.payments_error_name)),
                    paymentStarted = false
                )
            }
            return
        }

        // Errors are handled on the main thread, the request itself runs on IO
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(
                    throwable,
                    onBusinessError = { message, isAuthDialog ->
                        if (!isAuthDialog) {
                            showErrorMessage(message)
                        }
                    },
                    onServerError = {
                        resetPaymentState()
                    }
                )
            }
        } + Dispatchers.IO) {
            payWithSamsungPayUseCase(order.orderId, url)
        }.invokeOnCompletion {
            setStartedFor(false)
        }
    }

    private fun setPaymentStarted(isStarted: Boolean) {
        mutableState.update {
            it.copy(paymentStarted = isStarted)
        }
    }

    /**
     * Only the "jurPerson" payment option gets the profile. The null default clears it. If
     * orderRegistration is null, the state is left unchanged.
     */
    private fun applyLegalProfile(profile: LegalProfileCardUi? = null) {
        mutableState.update { state ->
            state.copy(
                orderRegistration = state.orderRegistration?.copy(
                    payment = state.orderRegistration.payment.copy(
                        available = state.orderRegistration.payment.available.map {
                            if (it.id == "jurPerson") {
                                it.copy(legalProfileCard = profile)
                            } else {
                                it
                            }
                        })
                )
            )
        }
    }

    /**
     * Codes other than the four listed are ignored. If a code repeats, the last value wins. Fields
     * with no item keep their UserData defaults.
     */
    private fun buildUserDataRequest(localUserData: List<DataTextFieldItem>): UserDataRequest {
        val userDto = UserData().apply {
            localUserData.forEach { item ->
                when (item.code) {
                    "first_name" -> firstName = item.value
                    "last_name" -> lastName = item.value
                    "email" -> email = item.value
                    "phone" -> phone = item.value
                }
            }
        }
        return mapUserData(userDto)
    }

    private fun handleGooglePayResult(queryResult: String, isSuccess: Boolean, orderInfo: BaseOrderUiModel) {
        // On failure, queryResult carries the error text and is shown to the user as is.
        if (isSuccess) {
            // Errors are handled on the main thread, the request itself runs on IO
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(
                        throwable,
                        onBusinessError = { message, isAuthDialog ->
                            if (!isAuthDialog) {
                                showErrorMessage(message)
                            }
                        },
                        onServerError = {
                            registerUnpaidOrderNotification(orderInfo.orderId)
                        }
                    )
                }
            } + Dispatchers.IO) {
                payWithGooglePayUseCase(orderInfo.orderId, queryResult)
            }
        } else {
            Timber.tag("GooglePayError").d("message = $queryResult")
            mutableState.update { state ->
                state.copy(
                    error = CheckoutState.ErrorState.PopupError(
                        message = queryResult
                    )
                )
            }
        }
    }

    private fun selectPickup(token: String) {
        // Errors are handled on the main thread, the request itself runs on IO
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                mutableState.update { state ->
                    state.copy(error = CheckoutState.ErrorState.PageError(errorHandler.mapError(throwable)))
                }
            }
        } + Dispatchers.IO) {
            getCheckoutUseCase(token)
        }
    }

    private fun updateBonusCardChecks() {
        // The bonus card flags are set only when the policy is checked and payment is not
        // cashless. The option itself follows the policy flag alone. For example, checked with
        // cashless gives both flags false but the option checked.
        val isCashless = mutableState.value.isCashless
        val isBonusCardPolicyChecked = mutableState.value.isBonusCardPolicyChecked
        val isBonusAvailable = isBonusCardPolicyChecked && !isCashless
        bonusCardPolicyChecks.setGetBonusCardChecked(isBonusAvailable)
        bonusCardPolicyChecks.setGetBonusCardPolicyChecked(isBonusAvailable)
        setOptionChecked(isBonusCardPolicyChecked)
    }

    private fun handleError(
        throwable: Throwable,
        onBusinessError: (String, Boolean) -> Unit,
        onServerError: (ResponseBffError) -> Unit
    ) {
        // A ServerBffError goes only to onServerError, and the screen state is not touched.
        when (val mapped = errorHandler.mapError(throwable)) {
            is ErrorWrapper.ServerBffError -> {
                onServerError(mapped.error)
                return
            }

            else -> {
                // Codes pass through intOrZero. Error types not listed get an empty message and
                // code 0.
                val (message, code) = when (mapped) {
                    is ErrorWrapper.BusinessError -> mapped.message to mapped.code.intOrZero()
                    is ErrorWrapper.MessagedError -> mapped.message to mapped.code.intOrZero()
                    is ErrorWrapper.EmptyResponseError -> mapped.message to 0
                    else -> "" to 0
                }

                // A business error with code 202 asks the user to log in
                val isAuthDialog = code == 202 &&
                    mapped is ErrorWrapper.BusinessError
                // The callback runs before the state update. The message is stored as the coupon
                // error only when a coupon exists.
                onBusinessError(message, isAuthDialog)
                mutableState.update { state ->
                    state.copy(
                        error = CheckoutState.ErrorState.ItemError,
                        orderRegistration = state.orderRegistration?.copy(
                            coupon = state.orderRegistration.coupon?.copy(
                                error = message
                            )
                        ),
                        isLoaderVisible = true
                    )
                }
                if (isAuthDialog) {
                    // emit suspends and this method does not, so the event is sent from its own
                    // coroutine.
                    viewModelScope.launch {
                        eventsFlow.emit(CheckoutUiAction.ShowAuthDialog)
                    }
                }
            }
        }
    }

    private fun processLegacyPaymentType(
        paymentType: String,
        orderInfo: BaseOrderUiModel,
        queryResult: String,
        isSuccess: Boolean
    ) {
        // The _cb and _sb variants of a payment type take the same path as the base type.
        when (paymentType) {
            "samsungPay",
            "samsungPay_cb",
            "samsungPay_sb" -> {
                setPaymentStarted(true)
                samsungPayService.startPayment(
                    orderInfo.orderId,
                    mutableState.value.totalCost.toDouble()
                ){ message, isSuccess ->
                    this.setStartedFor(isSuccess)
                    if(isSuccess){
                        showErrorMessage(message)
                    }else{
                        mutableState.update {
                            it.copy(
                                error = CheckoutState.ErrorState.PopupError(message
                                )
                            )
                        }
                        // A failed Samsung Pay attempt sets the popup error first and then resets
                        // the payment state.
                        resetPaymentState()
                    }
                }
            }

            "googlePay",
            "googlePay_cb",
            "googlePay_sb" -> {
                handleGooglePayResult(queryResult, isSuccess, orderInfo)
            }

            "credit" -> { // purchase on credit
                // Credit uses the same paymentUrl2 flow as the default branch below.
                getOrderInfo(
                    orderInfo.paymentUrl2,
                    orderInfo,
                    orderInfo.orderInfo?.bonusesForNewCard
                )
            }

            else -> {
                getOrderInfo(
                    orderInfo.paymentUrl2,
                    orderInfo,
                    orderInfo.orderInfo?.bonusesForNewCard
                )
            }
        }
    }

    companion object
}
