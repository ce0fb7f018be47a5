package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.checkout.adapterdelegates.DataTextFieldItem
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.ChangeOrderUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.SlotUiModel
import ru.telbevia.domain.models.presentation.UserType
import ru.telbevia.navigation_api.Screens

/**
 * Holds the checkout screen state and sends each order change to the back end. Every successful
 * change reloads the cart through onBonusPinUpdatedCart(null). Errors from these calls are dropped
 * without a UI change.
 */
class CheckoutViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val screens: Screens,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val resourceManager: ResourceManager,
    private val itemSelectionResult: ItemSelectionResult
) : ViewModel() {
    private var couponUsed: Boolean = false
    private var googlePayReady: Boolean? = null
    private var resultListener: ResultListenerHandler? = null
    private var sessionJob: Job? = null
    private val mutableState = MutableStateFlow(CheckoutViewState())
    val state: StateFlow<CheckoutViewState> = mutableState
    val events: SharedFlow<Any> = MutableSharedFlow<Any>()
    private val filledCodes: MutableSet<String> = HashSet()
    private val appliedPropsCodes: MutableSet<String> = mutableSetOf()

    fun openPublicOffer(url: String) {
        val title = resourceManager.getString(R.string.cart_public_offer)
        // Legal entities always get the B2B offer instead of the passed one
        val urlOffer = if (state.value.orderRegistration?.userType == UserType.LEGAL) {
            "https://store.example/legal/b2b"
        } else {
            url
        }
        router.navigateTo(screens.toWebViewScreen(title, urlOffer, true, false))
    }

    fun trackField(fieldCode: String) {
        analytics.trackCheckoutField(fieldCode)
    }

    fun applyBonusCard(cardNumber: String) {
        updateLoyalty(cardNumber, 0)
    }

    fun resetOrderingState() {
        mutableState.update {
            it.copy(
                orderingState = OrderingState.Success
            )
        }
    }

    fun trackPromo(promoName: String) {
        // Only the first promo shown while this ViewModel lives is tracked. Later promos are
        // ignored, even if their names differ.
        if (couponUsed.not()) {
            analytics.trackPromoView(promoName)
            couponUsed = true
        }
    }

    fun setChecked(isChecked: Boolean) {
        // googlePayReady starts as null, so the first call is always tracked. After that, only
        // real changes of the checkbox are tracked.
        if (googlePayReady != isChecked) {
            analytics.trackCheckboxChecked(isChecked)
            googlePayReady = isChecked
        }
    }

    fun setBonusCardMessage(message: String) {
        // If there is no registration or no bonus card, the message is dropped and both stay null.
        mutableState.update { state ->
            state.copy(
                orderRegistration = state.orderRegistration?.copy(
                    bonusCard = state.orderRegistration.bonusCard?.copy(
                        message = message
                    )
                )
            )
        }
    }

    fun deleteCoupon(coupon: String) {
        // Cancellation is normal when the scope is cleared, so it is not logged as an error. Any
        // other failure is logged with the method name as a prefix.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("deleteCoupon: ")
            } + Dispatchers.IO
        ) {
            repositories.deleteCoupon(
                coupon = coupon
            ).fold(
                ifSuccess = {
                    onBonusPinUpdatedCart(null)
                },
                ifError = {}
            )
        }
    }

    fun setCouponMessage(message: String) {
        // isCouponError is set even when there is no coupon to carry the message.
        mutableState.update { state ->
            state.copy(
                orderRegistration = state.orderRegistration?.copy(
                    coupon = state.orderRegistration.coupon?.copy(
                        message = message
                    )
                ),
                isCouponError = true
            )
        }
    }

    fun removeOptionalProp(propsCode: String) {
        // Optional and opened props are tracked in separate sets. Each removal recomputes only its
        // own bar button.
        appliedPropsCodes.remove(propsCode)
        mutableState.update {
            it.copy(
                showOptionalDialogBarButton = areRequiredPropsFilled()
            )
        }
    }

    fun removeOpenedProp(propsCode: String) {
        filledCodes.remove(propsCode)
        mutableState.update {
            it.copy(
                showOpenedDialogBarButton = areRequiredPropsFilled2()
            )
        }
    }

    fun removePaymentFile(fileId: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("removePaymentFile: ")
            } + Dispatchers.IO
        ) {
            // If no order registration is loaded yet, the !! throws inside the coroutine. The
            // handler above logs it and no request is sent.
            repositories.removePaymentFile(
                fileId = fileId,
                orderId = state.value.orderRegistration!!.orderId
            ).fold(
                ifSuccess = {
                    onBonusPinUpdatedCart(null)
                },
                ifError = {}
            )
        }
    }

    fun resetCheckoutState() {
        mutableState.update {
            it.copy(
                checkoutState = CheckoutState.Success
            )
        }
    }

    fun updateTextField(
        textFieldType: DataTextFieldItem.TextFieldType?,
        newPropCode: String,
        newPropValue: String,
        showLoading: Boolean,
        isLegalProfile: Boolean
    ) {
        // Comments go through their own call. Every other field is sent as a one-entry props map.
        if (textFieldType == DataTextFieldItem.TextFieldType.Comment) {
            sendComment(newPropValue)
        } else {
            updateProps(mapOf(newPropCode to newPropValue), showLoading, isLegalProfile)
        }
    }

    fun getOrderRegistration() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("getOrderRegistration: ")
            } + Dispatchers.IO
        ) {
            orderRegistrationUseCase().fold(
                ifSuccess = { model ->
                    applyOrderRegistration(
                        model = model,
                        pvz = null,
                        showLoading = false
                    )
                },
                ifError = { }
            )
        }
    }

    fun getSuggestions(query: String) {
        mutableState.update {
            it.copy(
                orderRegistration = applyCompanyToPayment(
                    orderRegistrationUiModel = it.orderRegistration,
                    companyName = query
                )
            )
        }
        // Only the latest query may write suggestions. A slower response for an older query is
        // cancelled so it cannot overwrite newer results.
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("getSuggestions: ")
            } + Dispatchers.IO
        ) {
            // The company name is applied again on success because the state may have been
            // replaced while the request was running.
            entitySuggestionsUseCase(query).fold(
                ifSuccess = {
                    mutableState.update { state ->
                        state.copy(
                            orderRegistration = applyCompanyToPayment(
                                orderRegistrationUiModel = state.orderRegistration,
                                companyName = query
                            ),
                            suggestions = it
                        )
                    }
                },
                ifError = {}
            )
        }
    }

    fun uploadPaymentFile(fileAsPart: MultipartBody.Part) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("uploadPaymentFile: ")
            } + Dispatchers.IO
        ) {
            repositories.uploadPaymentFile(
                orderId = state.value.orderRegistration!!.orderId,
                fileAsPart = fileAsPart
            ).fold(
                ifSuccess = {
                    onBonusPinUpdatedCart(null)
                },
                ifError = {}
            )
        }
    }

    fun selectService(
        serviceId: String,
        productId: String?,
        isSelected: Boolean
    ) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("selectService: ")
            } + Dispatchers.IO
        ) {
            repositories.changeServiceSelection(
                orderId = state.value.orderRegistration!!.orderId,
                serviceId = serviceId,
                productId = productId,
                isSelected = isSelected
            ).fold(
                ifSuccess = {
                    onBonusPinUpdatedCart(null)
                },
                ifError = {}
            )
        }
    }

    fun onCheckedToggled(isChecked: Boolean) {
        // Runs the bonus card generation first, then stores the option. The bonus card checks are
        // refreshed last, after the option change.
        launchNeedGenerateBonusCard(isChecked)
        setOptionChecked(isChecked)
        updateBonusCardChecks()
    }

    fun initListeners() {
        resultListener = router.setResultListener("ARG_UPDATED_CART") { result ->
            onUpdatedCart(result)
        }
        router.setResultListener("ARG_BONUS_PIN_UPDATED_CART") { result ->
            onBonusPinUpdatedCart(result)
        }
        // Clears any listener left from an earlier call, so calling initListeners again leaves
        // exactly one handler.
        itemSelectionResult.setOnChangeListener(null)
        itemSelectionResult.setOnChangeListener { item ->
            when (item) {
                "ARG_UPDATED_CART" -> getOrderRegistration()

                is ChangeOrderUiModel -> {
                    applyOrderRegistration(item.orderRegistrationUiModel)
                }

                is OrderRegistrationUiModel -> {
                    applyOrderRegistration(item)
                }

                is SelectedPvz -> {
                    // A pickup point with no registration model attached is ignored.
                    item.orderRegistrationUiModel?.let {
                        applyOrderRegistration(it, item)
                    }
                }

                is AddressNewUi -> onAddressSelected(item)
            }
        }
    }

    fun setCoupon(applyType: String, coupon: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("setCoupon: ")
            } + Dispatchers.IO
        ) {
            // Coupons use the bonus card call with no card number, so only the coupon is applied.
            repositories.setBonusCard(
                orderId = state.value.orderRegistration!!.orderId,
                bonusCardNumber = null,
                applyType = applyType,
                coupon = coupon
            ).fold(
                ifSuccess = {
                    onBonusPinUpdatedCart(null)
                },
                ifError = {}
            )
        }
    }

    fun setSlotDate(date: String, isServicesSlot: Boolean) {
        mutableState.update {
            it.copy(
                servicesState = when (isServicesSlot) {
                    true -> it.servicesState.copy(
                        currentServiceSlotDate = date,
                        isServicesTimeQuotaFetching = true
                    )
                    false -> it.servicesState.copy(
                        slotDate = date,
                        isTimeQuotaFetching = true
                    )
                }
            )
        }
    }

    fun setPayMethod(paymentId: String, receiptType: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("setPayMethod: ")
            } + Dispatchers.IO
        ) {
            repositories.setPayMethod(
                orderId = state.value.orderRegistration!!.orderId,
                paymentId = paymentId
            ).fold(
                ifSuccess = {
                    onBonusPinUpdatedCart(null)
                },
                ifError = {}
            )
        }
    }

    fun openBonusScreen(
        haveCoupon: Boolean,
        bonusesForBuy: Int,
        maxSumForBonusPay: Int
    ) {
        router.navigateTo(
            screens.toBonusPayScreen(haveCoupon, bonusesForBuy, maxSumForBonusPay)
        )
    }

    fun setServicesType(type: String) {
        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    servicesType = type
                )
            )
        }
    }

    fun openRecoveredOrder() {
        // With no recovered order, an empty order number is passed on.
        val orderNumber = mutableState.value.orderRegistration?.cartRecover?.orderId ?: ""
        router.navigateTo(screens.toAddGiftCardScreen(orderNumber))
    }

    fun setTimeQuota(
        slot: SlotUiModel.Slot,
        isServicesSlot: Boolean
    ) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("setTimeQuota: ")
            } + Dispatchers.IO
        ) {
            repositories.setTimeQuota(
                orderRegistrationUiModel = state.value.orderRegistration!!,
                slot = slot,
                isServicesSlot = isServicesSlot
            ).fold(
                ifSuccess = {
                    onBonusPinUpdatedCart(null)
                },
                ifError = {}
            )
        }
    }

}
