package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithSamsungPayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.RegisterCheckoutSessionUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPaymentUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectServiceUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UploadFileUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar
import ru.telbevia.app.presentation.checkout.adapterdelegates.DataTextFieldItem
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.analytic.checkout.mapToTrackClickCheckout
import ru.telbevia.domain.models.analytic.checkout.mapToTrackViewCheckout
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

import timber.log.Timber

class CheckoutViewModel @Inject constructor(
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val payWithSamsungPayUseCase: PayWithSamsungPayUseCase,
    private val selectDeliveryUseCase: SelectDeliveryUseCase,
    private val selectPaymentUseCase: SelectPaymentUseCase,
    private val selectServiceUseCase: SelectServiceUseCase,
    private val registerCheckoutSessionUseCase: RegisterCheckoutSessionUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val resourceManager: ResourceManager,
    private val router: Router,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private val samsungPayService: SamsungPayService,
    private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
    private val screens: Screens,
) : ViewModel() {

    private var resultListener: ResultListenerHandler? = null
    private var checkoutJob: Job? = null
    private var googlePayReady: Boolean? = null
    private var isFinished = false
    private var quotasUpdated = false

    private val mutableState = MutableStateFlow(CheckoutViewState())
    val state: StateFlow<CheckoutViewState> = mutableState

    /**
     * No replay: values emitted while nobody collects are not kept.
     */
    private val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = mutableEvents

    // Codes of the order props the user has already filled in
    private val filledProps = mutableSetOf<String>()
    private val errorProps = mutableSetOf<String>()

    private fun sendClickCheckoutEvent(orderModel: BaseOrderUiModel?, errorMessage: String, orderIsPaid: Boolean) {
        // No event is sent until an order registration has loaded.
        val model = mutableState.value.orderRegistration ?: return
        val deliveryServices = mutableState.value.servicesState.deliveryServices
        val assemblyServices = mutableState.value.servicesState.assemblyServices
        // Empty id, name and category lists are sent as null. A built-in label is used when no
        // promo label is stored.
        analytics.trackClickCheckout(
            mapToTrackClickCheckout(
                orderModel,
                model,
                orderIsPaid,
                assemblyServices,
                deliveryServices,
                errorMessage,
                preferenceStorage.getPromoProductsLabel()
                    ?: "\u043d\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442 \u0430\u043a\u0446\u0438\u043e\u043d\u043d\u044b\u0435 \u0442\u043e\u0432\u0430\u0440\u044b",
                preferenceStorage.getCheckoutProductIds().filterNotNull().takeIf { it.isNotEmpty() },
                preferenceStorage.getCheckoutProductNames().filterNotNull().takeIf { it.isNotEmpty() },
                preferenceStorage.getCheckoutProductCategories().filterNotNull().takeIf { it.isNotEmpty() }
            )
        )
    }

    private fun onPaymentUrlReceived(urlCard: String?) {
        val paymentCode = mutableState.value.currentPaymentId
        // A null URL means nothing is left to pay online. An empty but non-null URL still goes to
        // the web screen here.
        urlCard?.let {
            if (paymentCode == "giftCards") {
                onOrderPaid(isOrderPaid = true)
            } else {
                navigateToPaymentWebScreen(it, null)
            }
        } ?: onOrderPaid()
    }

    /**
     * Returns null, and opens nothing, when no order model is held.
     */
    private fun openThanksForCurrentOrder(): Unit? =
        mutableState.value.orderModel?.let { openThanksForOrder(it) }

    private fun trackCheckoutResult(orderIsPaid: Boolean, errorText: String = "") {
        sendClickCheckoutEvent(mutableState.value.orderModel, errorText, orderIsPaid)
        // A coupon counts only when its name is non-blank.
        val couponName = mutableState.value.orderRegistration?.coupon?.name
        trackCompletePurchase(!couponName.isNullOrBlank())
    }

    private fun onGooglePayReadyChecked(completedTask: Task<Boolean>) {
        try {
            // getResult rethrows the task's ApiException. On failure, availability is left as it
            // was and only logged.
            mutableState.update { state ->
                state.copy(isGooglePayAvailable = completedTask.getResult(ApiException::class.java))
            }
        } catch (e: ApiException) {
            Timber.tag("GooglePay isReadyToPay failed").e(e)
        }
    }

    private fun applyOrderModel(
        orderRegistrationUiModel: OrderRegistrationUiModel,
        pvzModel: SelectedPvz? = null,
        isNeedClearQuotas: Boolean = true
    ) {
        // Quota analytics fire only for a valid courier delivery. This also resets quotasUpdated.
        if (orderRegistrationUiModel.delivery.current.isCourierDeliveryValid()) {
            onQuotasShown(orderRegistrationUiModel.quotasAvailable && orderRegistrationUiModel.canSetQuotas)
        }
        // Without a pickup point the old pickupPointId is cleared. With one, selectedPvz is
        // replaced and pickupPointId is kept.
        mutableState.update { state ->
            if (pvzModel == null) {
                state.copy(
                    orderRegistration = orderRegistrationUiModel,
                    servicesState = state.servicesState.copy(pickupPointId = null)
                )
            } else {
                state.copy(
                    orderRegistration = orderRegistrationUiModel,
                    servicesState = state.servicesState.copy(selectedPvz = pvzModel)
                )
            }
        }
        // By default, quota slots chosen for the previous model are dropped.
        if (isNeedClearQuotas) {
            clearQuotas()
        }
        applyOrderRegistration(orderRegistrationUiModel)
    }

    private fun areRequiredPropsFilled(): Boolean {
        // With no model or no props, there is nothing required, so this returns true.
        val requiredProps = mutableState.value.orderRegistration?.props?.filter { it.required }
        requiredProps?.forEach { props ->
            if (!filledProps.contains(props.code)) {
                return false
            }
        }
        return true
    }

    private fun sendViewCheckoutEvent() {
        val servicesState = mutableState.value.servicesState
        // Same precondition as the click event: nothing is tracked without a loaded registration.
        val model = mutableState.value.orderRegistration ?: return
        val isOneClick = mutableState.value.isOneClick
        // Any status other than NOT_LOGIN counts as logged in.
        val isLogged = preferenceStorage.getUserLoggedStatus() != UserLoggedEnum.NOT_LOGIN.value
        val hasSelectedOtherDayService = model.services?.serviceOtherDay?.any { it.isSelected }
        analytics.trackViewCheckout(
            mapToTrackViewCheckout(
                model,
                hasSelectedOtherDayService.booleanOrFalse(),
                servicesState.deliveryPrice,
                servicesState.assemblyPrice,
                isLogged,
                isOneClick,
                preferenceStorage.getSelectedCity()
            )
        )
    }

    private fun checkout(msg: String, success: Boolean) {
        val paymentCode = mutableState.value.currentPaymentId
        // Credit, cash on delivery and legal-entity payments are not paid in advance
        val isPrepayment = when (paymentCode) {
            "sberCredit" -> false
            "credit" -> false
            "onDelivery" -> false
            "jurPerson" -> false
            else -> true
        }
        // A stored non-empty comment is applied before the session is registered, so it goes out
        // with the order.
        preferenceStorage.getOrderComment()?.takeIf { it.isNotEmpty() }?.let { applyComment(it) }

        val scope = viewModelScope
        // A failure in the session request is reported back on the main thread. It is tracked only
        // for prepaid methods, using the exception message or, failing that, msg. Non-prepaid
        // failures produce no event and no navigation.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                if (isPrepayment) {
                    trackCheckoutResult(success, throwable.message ?: msg)
                }
            }
        }
        scope.launch(exceptionHandler + Dispatchers.IO) {
            // Runs on IO. Tracking and routing switch back to Main because they touch state and
            // the router.
            val orderInfo = registerCheckoutSessionUseCase(paymentCode, isPrepayment)
            withContext(Dispatchers.Main) {
                trackCheckoutResult(orderInfo.isPaid, msg)
                handleCheckoutResult(orderInfo.urlCard, orderInfo)
            }
        }
    }

    private fun handleCheckoutResult(urlCard: String?, model: ByOneClickUiModel) {
        val paymentCode = mutableState.value.currentPaymentId
        // A non-empty payment URL is routed by method. Gift cards count as already paid, Yandex
        // methods open an external link, and the rest use the in-app web screen.
        if (!urlCard.isNullOrEmpty()) {
            when (paymentCode) {
                "giftCards" -> onOrderPaid(model, true)
                "yandexPay", "yandexSplit" -> openPaymentLink(urlCard)
                else -> navigateToPaymentWebScreen(urlCard, model)
            }
            return
        }
        // An unpaid order that still has payment time left (leftTime > 0, null counting as 0)
        // opens the thanks screen instead of being marked paid.
        if (!model.isPaid && model.availablePayment != null) {
            val availablePayment = model.availablePayment
            if (availablePayment?.leftTime.intOrZero() > 0) {
                openThanksForOrder(mutableState.value.orderModel)
                return
            }
        }
        onOrderPaid(model)
    }

    private fun onQuotasShown(quotasIsOn: Boolean) {
        quotasUpdated = false
        analytics.trackQuotasSwitch(quotasIsOn, null)
    }

    private fun sendQuotaSelectionEvent() {
        analytics.trackQuotaSelection()
    }

    private fun checkoutPaymentCashless(fileIdentifier: String, msg: String, success: Boolean) {
        val model = mutableState.value.orderRegistration
        // Writes straight into the map held by the current state, so no new state is emitted. Each
        // prop key gets a "props_" prefix, e.g. "inn" becomes "props_inn".
        for ((key, value) in mutableState.value.propsEntity) {
            mutableState.value.arrayProps["props_$key"] = value
        }
        // Set after the loop, so the file identifier wins over any prop whose key is
        // company_details.
        mutableState.value.arrayProps["props_company_details"] = fileIdentifier

        val scope = viewModelScope
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                trackCheckoutResult(success, throwable.message ?: msg)
            }
        }
        scope.launch(exceptionHandler + Dispatchers.IO) {
            val urlCard = registerCheckoutSessionUseCase(mutableState.value.arrayProps)
            withContext(Dispatchers.Main) {
                model?.let { applyOrderRegistration(it) }
                onPaymentUrlReceived(urlCard)
            }
        }
    }

    private fun clearOrderComment() {
        preferenceStorage.setOrderComment(null)
    }

    // Marks the text fields of required props that are still empty as erroneous
    private fun highlightUnfilledRequiredProps() {
        val model = mutableState.value.orderRegistration
        if (model != null) {
            val props = model.props
            if (props != null) {
                val unfilledProps = props
                    .filter { it.required }
                    .filter { !filledProps.contains(it.code) }
                mutableState.value.items
                    .filterIsInstance<DataTextFieldItem>()
                    .filter { item -> unfilledProps.map { it.code }.contains(item.code) }
                    .forEach { it.isError = true }
            }
        }
    }

    /**
     * Empty strings together with false flags mean no delivery or assembly slot is chosen.
     */
    private fun clearQuotas() {
        mutableState.update { state ->
            state.copy(
                servicesState = state.servicesState.copy(
                    quotaDate = "",
                    isQuotaDateSelected = false,
                    quotaTime = "",
                    isQuotaTimeSelected = false,
                    quotaInterval = "",
                    isQuotaIntervalSelected = false,
                    isAssemblyQuotaDateSelected = false,
                    assemblyQuotaDate = "",
                    isAssemblyQuotaTimeSelected = false,
                    assemblyQuotaTime = "",
                    isAssemblyQuotaIntervalSelected = false,
                    assemblyQuotaInterval = ""
                )
            )
        }
    }
}
