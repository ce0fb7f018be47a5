package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeCommentUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeUserDataUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.NeedGenerateBonusCardUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.OrderConfirmUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectServiceUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.presentation.checkout.adapterdelegates.PaymentMethodItem
import ru.telbevia.core_ui.isEmptyOrZero
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.data.checkout.LegalProfileRequest
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.localstorage_api.PreferenceStorage

class CheckoutViewModel(
    private val router: Router,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val selectDeliveryUseCase: SelectDeliveryUseCase,
    private val selectServiceUseCase: SelectServiceUseCase,
    private val orderConfirmUseCase: OrderConfirmUseCase,
    private val changeUserDataUseCase: ChangeUserDataUseCase,
    private val needGenerateBonusCardUseCase: NeedGenerateBonusCardUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val changeCommentUseCase: ChangeCommentUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,
) : ViewModel() {

    private var checkoutJob: Job? = null

    private val mutableState = MutableStateFlow(CheckoutViewState())
    val state: StateFlow<CheckoutViewState> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Any>()

    // Looks the prop up among the order props first, then among the props of all available payments.
    private fun findOrderProp(
        orderRegUiModel: OrderRegistrationUiModel?,
        targetCode: String,
        searchInPaymentProps: Boolean = true,
    ): OrderRegistrationUiModel.Props? {
        val orderProp = orderRegUiModel?.props?.find { it.code == targetCode }
        // With searchInPaymentProps false, a code missing from the order props gives null. An
        // order prop always shadows a payment prop with the same code.
        if (orderProp == null && searchInPaymentProps) {
            return orderRegUiModel
                ?.payment
                ?.available
                ?.flatMap { it.props ?: emptyList() }
                ?.find { it.code == targetCode }
        }
        return orderProp
    }

    private fun registerUnpaidOrderNotification(orderId: String) {
        // A blank id is ignored, so it never replaces a stored unpaid order id.
        if (orderId.isBlank()) return
        // Storage is written off the main thread, and any failure is swallowed silently.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            preferenceStorage.unpaidOrderId = orderId
        }
    }

    private suspend fun updateLegalProfile(
        orderRegistrationUiModel: OrderRegistrationUiModel?,
        orderUID: String,
        isDeleteFile: Boolean = false,
    ) {
        // If there is no "jurPerson" payment or it has no props, the list is empty and the request
        // carries a default profile.
        val props = orderRegistrationUiModel
            ?.payment
            ?.available
            ?.find { it.id == "jurPerson" }
            ?.props
            ?: emptyList()
        // This must run before the two state reads below, so those checks see state as it is after
        // this call.
        applyLegalProps(props)
        val isLegalEntityPayment = state.value.isLegalEntityPayment
        val hasCompanyDetails = state.value.companyDetailsFileId.isNotNullOrEmpty()
        // Reads as !isLegalEntityPayment || (!hasCompanyDetails && !isDeleteFile). The server
        // update runs only for a legal-entity payment that has a details file attached, or when a
        // file is being deleted. Every other case just marks the checkout as Success.
        if (!isLegalEntityPayment || !hasCompanyDetails && !isDeleteFile) {
            mutableState.update { it.copy(checkoutState = CheckoutState.Success) }
            return
        }
        val orderRegistration = updateLegalProfileUseCase(orderUID, buildLegalProfileRequest(props))
            .toOrderRegistrationUiModel()
        mutableState.update {
            it.copy(
                checkoutState = CheckoutState.Success,
                orderRegistration = orderRegistration,
            )
        }
    }

    // Flags the payment state when a required legal-entity prop is empty or has the wrong length.
    private fun fullDataError() {
        // With no "jurPerson" item in the list, the error flag keeps its previous value.
        val item = mutableState.value.items
            .filterIsInstance<PaymentMethodItem>()
            .find { it.id == "jurPerson" } ?: return
        // Only the first failing required prop matters. For example, a prop with length 10 and
        // value "12345" sets the error. So does an empty or zero value. A prop with a null length
        // is checked only for emptiness.
        item.props?.find { prop ->
            prop.required && (prop.value.isEmptyOrZero() ||
                prop.length != null && prop.value.length != prop.length)
        }?.let {
            mutableState.update { checkout ->
                checkout.copy(
                    paymentState = checkout.paymentState.copy(
                        isFullDataError = true,
                    )
                )
            }
        } ?: run {
            mutableState.update { checkout ->
                checkout.copy(
                    paymentState = checkout.paymentState.copy(
                        isFullDataError = false,
                    )
                )
            }
        }
    }

    private fun buildLegalProfileRequest(props: List<OrderRegistrationUiModel.Props>): LegalProfileRequest {
        var profile = LegalProfileRequest.LegalProfile()
        // Codes not listed are ignored. If a code repeats, the later prop overwrites the earlier
        // value.
        props.forEach { prop ->
            when (prop.code) {
                "company_adr" -> profile = profile.copy(address = prop.value)
                "company_details" -> mutableState.value.companyDetailsFileId
                    .takeIf { it.isNotEmpty() }
                    ?.let { profile = profile.copy(files = listOf(it)) }
                "inn" -> profile = profile.copy(inn = prop.value)
                "kpp" -> profile = profile.copy(kpp = prop.value)
                "company" -> profile = profile.copy(company = prop.value)
                "company_ogrn" -> profile = profile.copy(ogrn = prop.value)
            }
        }
        return LegalProfileRequest(profile)
    }

    private fun updateLoyalty(cardNumber: String, writeOffQuantity: Int) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable, { _, _ -> }, { })
                }
            } + Dispatchers.IO
        ) {
            // The server result replaces the whole registration in state.
            val orderRegistration = getCheckoutUseCase(cardNumber, writeOffQuantity)
                .toOrderRegistrationUiModel()
            mutableState.update {
                it.copy(
                    checkoutState = CheckoutState.Success,
                    orderRegistration = orderRegistration,
                )
            }
        }
    }

    private fun getOrderInfo(
        urlCard: String? = null,
        orderInfo: BaseOrderUiModel,
        bonusesForNewCard: Long? = null,
    ) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable, { _, _ -> }, { })
                }
            } + Dispatchers.IO
        ) {
            val order = getOrderInfoUseCase(orderInfo, bonusesForNewCard, urlCard)
            // The shared flow has no replay, so an order emitted while nothing collects is lost.
            mutableEvents.emit(order)
        }
    }

    private fun checkGetBonusCard() {
        bonusCardPolicyChecks.getBonusCardChecked = true
        bonusCardPolicyChecks.getBonusCardPolicyChecked = false
    }

    // Cancels the previous props update before starting a new one.
    private fun updateProps(params: Map<String, String>, showLoading: Boolean, isLegalProfile: Boolean) {
        checkoutJob?.cancel()
        // The handle is kept only for these props updates, so a newer call cancels an older one.
        // Loyalty and order-info requests are not affected.
        checkoutJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable, { _, _ -> }, { })
                }
            } + Dispatchers.IO
        ) {
            if (showLoading) {
                // Loading is optional, but both branches below end by setting Success, so the
                // spinner clears on normal completion.
                mutableState.update { it.copy(checkoutState = CheckoutState.Loading) }
            }
            val orderRegistration = changeUserDataUseCase(params).toOrderRegistrationUiModel()
            if (isLegalProfile) {
                // This passes the freshly returned registration rather than the one held in state.
                updateLegalProfile(orderRegistration, orderRegistration.orderUID)
            } else {
                mutableState.update {
                    it.copy(
                        checkoutState = CheckoutState.Success,
                        orderRegistration = orderRegistration,
                    )
                }
            }
        }
    }

    private fun loadCashlessFile() {
        // A null stored file leaves the payment state unchanged.
        preferenceStorage.cashlessFile?.let {
            mutableState.update { checkout ->
                checkout.copy(
                    paymentState = checkout.paymentState.copy(
                        cashlessFileModel = it,
                    )
                )
            }
        }
    }
}
