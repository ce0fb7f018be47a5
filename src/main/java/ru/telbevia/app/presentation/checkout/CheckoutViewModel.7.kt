package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ApplyCouponUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeCommentUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeUserDataUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.DeleteFileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.NeedGenerateBonusCardUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.RegisterCheckoutSessionUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.ErrorHandlerImpl
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.DeliveryType
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class CheckoutViewModel(
    private val router: Router,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val registerCheckoutSessionUseCase: RegisterCheckoutSessionUseCase,
    private val changeUserDataUseCase: ChangeUserDataUseCase,
    private val needGenerateBonusCardUseCase: NeedGenerateBonusCardUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val deleteFileUseCase: DeleteFileUseCase,
    private val applyCouponUseCase: ApplyCouponUseCase,
    private val changeCommentUseCase: ChangeCommentUseCase,
    private val uiErrorHandler: UiErrorHandler,
    private val errorHandler: ErrorHandlerImpl,
    private val resourceManager: ResourceManager,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private val initHolder: InitHolder,
    private val basketGlobalModel: BasketGlobalModel,
    private val samsungPayService: SamsungPayService,
    private val cartRepository: CartRepository,
    private val screens: Screens,
) : ViewModel() {

    private val mutableState = MutableStateFlow(CheckoutViewState())
    private val state: StateFlow<CheckoutViewState> = mutableState

    private var isQuotasRequested: Boolean = false

    private var resultListener: ResultListenerHandler? = null
    private var isFinished: Boolean = false
    private var couponUsed: Boolean = false

    /**
     * Only the coupon's warningText is taken from the response; the rest of the current
     * registration is kept. If orderRegistration is null it stays null, but checkoutState and the
     * error flag still change.
     */
    private fun applyCouponResponse(response: OrderRegistrationUiModel) {
        mutableState.update { state ->
            val updatedOrderRegistration = state.orderRegistration?.let { orderRegistration ->
                orderRegistration.copy(
                    coupon = state.orderRegistration?.coupon
                        ?.copy(warningText = response.coupon?.warningText)
                )
            }
            // A non-empty discount means the coupon was applied. A missing or empty discount gives
            // ItemError and shows the coupon error, so the two flags always disagree.
            state.copy(
                checkoutState = if (response.coupon?.discount.isNotNullOrEmpty()) CheckoutState.Success
                else CheckoutState.ErrorState.ItemError,
                orderRegistration = updatedOrderRegistration,
                isVisibleCouponError = !response.coupon?.discount.isNotNullOrEmpty()
            )
        }
    }

    /**
     * Props and bonus card checks are applied before the registration state. The values below are
     * read after these steps have run.
     */
    private fun applyOrderRegistration(orderModel: OrderRegistrationUiModel) {
        preferenceStorage.setLocale(orderModel.location?.id)
        preferenceStorage.setRefreshToken(orderModel.location?.name)

        orderModel.props?.let { applyProps(it) }
        updateBonusCardChecks()
        applyOrderRegistrationState(orderModel)

        // This is read from mutableState after applyOrderRegistrationState, not from orderModel.
        // It is true only when the first courier delivery option has a non-empty slot list. It is
        // false when there is no registration or no option.
        val isDeliveryQuotasVisible = mutableState.value.orderRegistration?.let { model ->
            model.delivery.available.delivery.firstOrNull()
                ?.deliverySlot?.slot.isNullOrEmpty().not()
        }.booleanOrFalse()

        // This is the date of the first selected service slot. It is null when no slot is
        // selected.
        val deliveryDateQuota = orderModel.services
            ?.serviceSlot?.firstOrNull { it.isSelected }?.date

        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    isDeliveryQuotasVisible = isDeliveryQuotasVisible,
                    deliveryDateQuota = deliveryDateQuota,
                    quotasRequired = isDeliveryQuotasVisible,
                    selectedPvz = preferenceStorage.getCountry()
                ),
                isVisibleCouponError = false,
                isCheckoutUpdate = isCheckoutUpdateRequired(),
                isGiftCard = areRequiredPropsFilled()
            )
        }

        loadCashlessFile()

        val isCourierDelivery = orderModel.delivery.current.isCourierDeliveryValid()
        // Quotas are refreshed only when they were requested earlier and the current delivery is a
        // valid courier delivery.
        if (isQuotasRequested && isCourierDelivery) {
            updateQuotas(isDeliveryQuotasVisible)
        }
    }

    private fun navigateToPaymentWebScreen(
        url: String?,
        modelOrderInfo: ByOneClickUiModel?
    ) {
        // The basket count is reset to 0. The total falls back to 0 when the order info has no
        // result price.
        basketGlobalModel.count = 0
        basketGlobalModel.totalPrice = modelOrderInfo?.prices?.result ?: 0
        // This emission runs in a coroutine, so it may happen after the navigation call below.
        viewModelScope.launch {
            sharedDataNotifier.emit(basketGlobalModel)
        }
        // For example, "qrCode" gets the choose-bank title and "credit" or "sberCredit" get the
        // credit title. Any other type, or null, gets an empty title.
        val title = when (modelOrderInfo?.paymentType) {
            "qrCode" -> resourceManager.getString(R.string.title_choose_bank)
            "credit", "sberCredit" -> resourceManager.getString(R.string.type_payment_credit)
            else -> ""
        }
        router.k(
            screens.toPaymentWebScreen(
                title = title,
                url = url,
                orderInfo = modelOrderInfo,
                phone = mutableState.value.phone,
                pvzName = mutableState.value.servicesState.selectedPvz
            )
        )
    }

    private fun navigateToWriteOffScreen(
        cardNumber: String,
        writeOffQuantity: Int,
        orderUID: String,
        totalTimerInSeconds: Int?
    ) {
        router.g(
            screens.toBonusCardPinFrag(
                cardNumber = cardNumber,
                isShouldGenerateCard = false,
                writeOffQuantity = writeOffQuantity,
                needWriteOff = true,
                orderUID = orderUID,
                totalTimeInSeconds = totalTimerInSeconds
            )
        )
    }

    private fun trackOrderEvent() {
        analytics.trackCheckoutStep(0, true)
    }

    /**
     * This changes the props of the passed model in place and returns the same instance. Only the
     * currently selected payment's "company" prop is set. A null model returns null.
     */
    private fun applyCompanyToPayment(
        orderRegistrationUiModel: OrderRegistrationUiModel?,
        companyName: String?
    ): OrderRegistrationUiModel? {
        if (orderRegistrationUiModel == null) return null
        val paymentId = orderRegistrationUiModel.payment.currentId
        orderRegistrationUiModel.payment.available
            .firstOrNull { it.id == paymentId }
            ?.props
            ?.forEach { prop ->
                if (prop.code == "company") {
                    prop.value = companyName
                }
            }
        return orderRegistrationUiModel
    }

    private fun needGenerateBonusCard(isChecked: Boolean) {
        // The work runs on IO. A failure is only printed, on Main, and never reaches the UI state.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    throwable.printStackTrace()
                }
            } + Dispatchers.IO
        ) {
            needGenerateBonusCardUseCase(isChecked)
        }
    }

    fun startSamsungPay() {
        samsungPayService.activateSamsungPay()
    }

    fun logScreenView() {
        analytics.trackCheckoutScreenView()
    }

    fun confirmBonusCardWriteOff(cardNumber: String, writeOffQuantity: Int) {
        // The write-off goes ahead directly only once confirmation has been given. Otherwise the
        // confirmation is shown first.
        if (BonusCardConfirmationState.isConfirmed()) {
            updateLoyalty(cardNumber, writeOffQuantity)
        } else {
            showBonusCardConfirmation(cardNumber, writeOffQuantity)
        }
    }

    fun selectDelivery(deliveryId: String) {
        mutableState.update { state ->
            state.copy(servicesState = state.servicesState.copy(deliveryId = deliveryId))
        }
        analytics.trackDeliveryClick()
        analytics.trackDeliveryType(deliveryId)
        router.g(screens.toDeliveryScreen(isFromCheckout = true))
    }

    fun trackBonusBalance() {
        val balanceActive = mutableState.value.orderRegistration?.bonusCard?.data?.balanceActive
        // A missing balance is tracked as 0.
        analytics.trackBonusBalance(balanceActive ?: 0L)
    }

    fun selectDeliveryType(type: String) {
        analytics.trackDeliveryType(type)
        // PVZ is handled by selectPickup and returns early. Every other type opens the delivery
        // activity screen.
        if (type == DeliveryType.PVZ.id) {
            selectPickup(type)
            return
        }

        // This falls back to 0 when there is no registration or no maxDeliveryDays.
        val originalDelivery = mutableState.value.orderRegistration?.maxDeliveryDays.intOrZero()
        val cartId = mutableState.value.orderRegistration?.cartRecover?.orderId
        router.g(
            screens.toDeliveryActivityScreen(
                cartId = cartId,
                deliveryType = type,
                originalDeliveryQuantity = originalDelivery
            )
        )
    }

    fun trackSelectedLocation() {
        val loc = mutableState.value.orderRegistration?.location?.name
        analytics.trackLocation(loc)
    }

    /**
     * The flags and the stored locale are reset, and the listener is disposed before the router
     * call.
     */
    fun release() {
        isFinished = true
        couponUsed = false
        preferenceStorage.setLocale(null)
        resultListener?.dispose()
        router.f()
    }

    fun chooseDeliveryOption(isPickup: Boolean) {
        val state = state.value
        // The first available option of the chosen kind is taken.
        val deliveryId = if (isPickup) {
            state.orderRegistration?.delivery?.available?.pickup?.firstOrNull()?.id
        } else {
            state.orderRegistration?.delivery?.available?.delivery?.firstOrNull()?.id
        }

        // An empty id is passed when no option of that kind exists.
        setSelectedDeliveryId(deliveryId ?: "")
        analytics.trackDeliveryOption(isPickup)
    }

    fun acceptDialog() {
        trackAnswer(EventValue.Answer.YES)
        router.g(screens.toShopLocationScreen())
    }

    fun declineDialog() {
        trackAnswer(EventValue.Answer.NO)
    }
}
