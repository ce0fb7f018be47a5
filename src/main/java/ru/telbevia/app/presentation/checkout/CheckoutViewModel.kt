/*
 * Drives the checkout screen. CheckoutViewModel keeps the whole screen in one CheckoutViewState
 * flow and sends each user change to the back end through a use case keyed by the recovered cart's
 * order id: delivery, slots, services, payment, coupon, bonuses, buyer and legal-entity props,
 * files and the comment. The returned order registration is folded back into that state. Many
 * answers go through applyOrderModel and applyOrderRegistration, which rebuild cost lines, quota
 * flags and props. Many others just reload everything through getOrderRegistration. Placing an
 * order runs validateCheckoutData, confirms the order, fetches its info and then opens a payment
 * web screen, emits a pay-launch event or opens the thanks screen. Network work runs on
 * Dispatchers.IO and hops to Main for routing, and the two factory classes only pass the same
 * dependencies through to the constructor.
 */
package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.domain.global.models.EntitySuggestion
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithSamsungPayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ApplyCouponUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeCommentUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeUserDataUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.DeleteFileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.NeedGenerateBonusCardUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.OrderConfirmUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.RegisterCheckoutSessionUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPaymentUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectServiceUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UploadFileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.ErrorHandlerImpl
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.DeliveryType
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.presentation.checkout.adapterdelegates.DataTextFieldItem
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.analytic.checkout.mapToTrackClickCheckout
import ru.telbevia.domain.models.analytic.checkout.mapToTrackViewCheckout
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import timber.log.Timber
import ru.telbevia.app.presentation.utills.DateFormatter
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.core_ui.orNo
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.presentation.checkout.adapterdelegates.PaymentMethodItem
import ru.telbevia.core_ui.isEmptyOrZero
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.data.checkout.LegalProfileRequest
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.mapUserData
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.network.error.BffError
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.domain.UserData
import ru.telbevia.domain.models.presentation.LegalProfileCardUi
import kotlinx.coroutines.flow.onCompletion
import ru.telbevia.core_ui.isNullOrZero
import ru.telbevia.core_ui.isTrue
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.ChangeOrderUiModel
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.delay
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.payservices.googlepay.PaymentsUtil
import ru.telbevia.core_ui.isValidEmailRegex
import ru.telbevia.domain.models.domain.PageType
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MultipartBody
import ru.telbevia.domain.models.presentation.SlotUiModel
import ru.telbevia.domain.models.presentation.UserType
import androidx.lifecycle.ViewModelProvider
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.toModelTrackCompletePurchase
import java.math.BigInteger
import ru.telbevia.domain.mappers.toLegalProfileCardUi
import ru.telbevia.domain.models.data.ServiceRequest
import ru.telbevia.domain.models.data.checkout.CouponRequest
import ru.telbevia.app.data.global.mappers.toBaseOrderUi
import ru.telbevia.app.data.global.mappers.toByOneClickUiModel
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.GenerateLoyaltyRequest
import ru.telbevia.domain.models.data.LoyaltyRequest
import ru.telbevia.domain.models.data.checkout.CommentRequest

/**
 * Checkout screen model. All screen state lives in one StateFlow, and every change goes through
 * update so concurrent writers don't overwrite each other.
 * Holds the checkout screen state and sends each order change to the back end. Every successful
 * change reloads the cart through onBonusPinUpdatedCart(null). Errors from these calls are dropped
 * without a UI change.
 * Every one of the 33 constructor parameters is required and has no default. Adding or removing
 * one means changing this class, CheckoutViewModelFactory and the nested Factory together.
 */
class CheckoutViewModel(
    private val router: Router,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val payWithSamsungPayUseCase: PayWithSamsungPayUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val selectDeliveryUseCase: SelectDeliveryUseCase,
    private val selectPaymentUseCase: SelectPaymentUseCase,
    private val selectServiceUseCase: SelectServiceUseCase,
    private val orderConfirmUseCase: OrderConfirmUseCase,
    private val registerCheckoutSessionUseCase: RegisterCheckoutSessionUseCase,
    private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
    private val changeUserDataUseCase: ChangeUserDataUseCase,
    private val needGenerateBonusCardUseCase: NeedGenerateBonusCardUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val deleteFileUseCase: DeleteFileUseCase,
    private val applyCouponUseCase: ApplyCouponUseCase,
    private val changeCommentUseCase: ChangeCommentUseCase,
    internal val uiErrorHandler: UiErrorHandler,
    private val errorHandler: ErrorHandlerImpl,
    private val resourceManager: ResourceManager,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private val initHolder: InitHolder,
    private val basketGlobalModel: BasketGlobalModel,
    private val sharedDataNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val itemSelectionResult: ItemSelectionResult,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,
    private val samsungPayService: SamsungPayService,
    private val cartRepository: CartRepository,
    internal val unpaidOrderRegistrar: UnpaidOrderRegistrar,
    private val screens: Screens,
) : ViewModel() {

    // Handle of the last comment or user-data update. changeCommentBff and updateProps cancel it
    // before starting a new one, so a newer edit replaces an unfinished one instead of racing it.
    private var checkoutJob: Job? = null

    // Router subscription for the "ARG_UPDATED_CART" result, created in initListeners and disposed
    // in release.
    private var resultListener: ResultListenerHandler? = null

    // Router subscription for the "ARG_BONUS_PIN_UPDATED_CART" result, created in initListeners
    // and disposed in release.
    private var bonusPinResultListener: ResultListenerHandler? = null

    private var isFinished = false

    // Last checkbox value seen by setChecked. It starts as null, so the very first call is always
    // tracked, whichever value it carries.
    private var googlePayReady: Boolean? = null

    private var isPaymentVisible: Boolean = false

    private var updateJob: Job? = null

    // Only a new value set through update or emit reaches collectors. Writes made in place to
    // objects inside the current value, such as the arrayProps and propsEntity maps or
    // DataTextFieldItem.isError, emit nothing by themselves.
    internal val mutableState = MutableStateFlow(CheckoutViewState())

    val state: StateFlow<CheckoutViewState> = mutableState.asStateFlow()

    // Created with no replay and no extra buffer. With collectors, emit suspends until they take
    // the value. With none, the value is dropped. The payloads are of type Any: fetched order info
    // and CheckoutUiAction values.
    private val mutableEvents = MutableSharedFlow<Any>()

    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    // Kotlin runs init blocks and property initializers in the order they appear, so this runs
    // before filledCodes and the fields below are set. It only needs mutableState and
    // samsungPayService, which already exist at this point.
    init {
        checkSamsungAndSberPay {}
    }

    // Codes of order props that already hold a value.
    private val filledCodes: MutableSet<String> = mutableState.value.orderRegistration
        ?.props
        ?.mapNotNull { prop -> if (prop.value.isNotEmpty()) prop.code else null }
        ?.toMutableSet()
        ?: mutableSetOf()

    // Codes of "jurPerson" payment props that already hold a value.
    private val appliedPropsCodes: MutableSet<String> = mutableState.value.orderRegistration
        ?.payment
        ?.available
        ?.firstOrNull { it.id == "jurPerson" }
        ?.props
        ?.mapNotNull { prop -> if (prop.value.isNotEmpty()) prop.code else null }
        ?.toMutableSet()
        ?: mutableSetOf()

    private var isFirstLoad = true

    // Writes the suggestion into the props of the payment whose id equals payment.currentId,
    // changing those prop objects in place and returning the same model. The value is picked by
    // prop code, and a prop with any other code is set to an empty string. For example, props
    // "company", "inn" and "email" get fullName, inn and "". The result is null only for a null
    // model, and nothing changes when no payment matches currentId.
    private fun fillCompanyProps(
        model: OrderRegistrationUiModel?,
        data: EntitySuggestion
    ): OrderRegistrationUiModel? {
        if (model == null) return null
        val currentId = model.payment.currentId
        val paymentMethod = model.payment.available.firstOrNull { it.id == currentId }
        paymentMethod?.props?.forEach { prop ->
            prop.value = when (prop.code) {
                "company" -> data.fullName
                "inn" -> data.inn
                "kpp" -> data.kpp
                "company_adr" -> data.unrestrictedAddress
                "company_ogrn" -> data.ogrn
                else -> ""
            }
        }
        return model
    }

    // True only for a current delivery whose type is "delivery", whose id is not
    // DeliveryType.COURIER_PEC and whose name is non-empty. A null receiver yields null from let,
    // which booleanOrFalse turns into false.
    private fun OrderRegistrationUiModel.Delivery.Current?.isCourierDeliveryValid(): Boolean {
        return this?.let {
            it.type == "delivery" && it.id != DeliveryType.COURIER_PEC.id && !it.name.isNullOrEmpty()
        }.booleanOrFalse()
    }

    // Sends the comment text and replaces the registration with the answer. Full-screen progress
    // is turned on first, and the success path turns it off together with the new registration.
    private fun changeCommentBff(comment: String) {
        checkoutJob?.cancel()
        // The handler catches failures that escape runCatching and moves them to Main before
        // handle touches the state.
        checkoutJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, e ->
                viewModelScope.launch(Dispatchers.Main) { e.handle() }
            } + Dispatchers.IO
        ) {
            mutableState.emit(
                mutableState.value.copy(
                    showFullProgress = true
                )
            )
            // CancellationException is rethrown so that cancelling this job through checkoutJob
            // ends it quietly instead of showing an error. Every other failure is mapped by
            // handle.
            runCatching {
                changeCommentUseCase.changeComment(currentOrderUID(), CommentRequest(comment))
                    .toOrderRegistrationUiModel()
            }
                .onFailure { if (it is CancellationException) throw it else it.handle() }
                .onSuccess { orderRegistration ->
                    mutableState.emit(
                        mutableState.value.copy(
                            orderRegistration = orderRegistration,
                            showFullProgress = false,
                        )
                    )
                }
        }
    }

    // Adds the current location name to the answer. The name is null until a registration is
    // loaded.
    private fun trackAnswer(value: EventValue.Answer) {
        analytics.trackCityChangeAnswer(
            value,
            mutableState.value.orderRegistration?.location?.name
        )
    }

    private fun trackPaymentMethod(value: String) {
        analytics.trackPayMethod(value)
    }

    // Every required prop of the "jurPerson" payment must have been filled in.
    private fun areRequiredPropsFilled(): Boolean {
        // With no "jurPerson" payment in the registration there is nothing to check, so the result
        // is true.
        val payment = mutableState.value.orderRegistration
            ?.payment
            ?.available
            ?.firstOrNull { it.id == "jurPerson" }
            ?: return true
        // A payment with null props also counts as filled. For example, with required codes "inn"
        // and "kpp" and appliedPropsCodes holding only "inn", the result is false until
        // addCashlessProp("kpp") runs.
        return payment.props?.filter { it.required }?.all { it.code in appliedPropsCodes } ?: true
    }

    // Every required order prop must have been filled in.
    private fun areRequiredPropsFilled2(): Boolean =
        mutableState.value.orderRegistration?.props?.filter { it.required }?.all { it.code in filledCodes } ?: true

    private var quotasUpdated = false

    // Codes of the order props the user has already filled in
    private val filledProps = mutableSetOf<String>()

    private val errorProps = mutableSetOf<String>()

    // Sends nothing while no registration is loaded. The promo fields come from preferenceStorage:
    // a missing promo-goods value falls back to the fixed literal, and null entries are dropped
    // from the three promo lists.
    private fun sendClickCheckoutEvent(orderModel: BaseOrderUiModel?, errorMessage: String, orderIsPaid: Boolean) {
        val model = mutableState.value.orderRegistration ?: return
        val deliveryServices = mutableState.value.servicesState.hashOfDeliveryServices
        val assemblyServices = mutableState.value.servicesState.hashOfGoodsServices
        analytics.trackClickCheckout(
            mapToTrackClickCheckout(
                orderModel,
                model,
                orderIsPaid,
                assemblyServices,
                deliveryServices,
                errorMessage,
                preferenceStorage.promoGoodsSetValueForCheckout
                    ?: "\u043d\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442 \u0430\u043a\u0446\u0438\u043e\u043d\u043d\u044b\u0435 \u0442\u043e\u0432\u0430\u0440\u044b",
                preferenceStorage.checkoutPromoIds.filterNotNull(),
                preferenceStorage.checkoutPromoTypes.filterNotNull(),
                preferenceStorage.checkoutPromoNames.filterNotNull()
            )
        )
    }

    // With a url, the "giftCards" payment is treated as already paid and goes straight to the
    // thanks screen, and any other payment opens the web payment screen. With a null url,
    // onOrderPaid runs with its defaults: the stored oneClickInfo, not marked paid. The elvis only
    // fires for a null url, because both branches of the if return Unit.
    private fun onPaymentUrlReceived(urlCard: String?) {
        val paymentCode = mutableState.value.currentPaymentId
        urlCard?.let {
            if (paymentCode == "giftCards") {
                onOrderPaid(isOrderPaid = true)
            } else {
                navigateToPaymentWebScreen(it, mutableState.value.oneClickInfo)
            }
        } ?: onOrderPaid()
    }

    // Returns null and navigates nowhere while no order has been confirmed.
    private fun openThanksForCurrentOrder(): Unit? =
        mutableState.value.baseOrder?.let { completeOrder(it) }

    // Sends the click event first, then builds the purchase model. A non-blank coupon name counts
    // as a used coupon.
    private fun trackCheckoutResult(orderIsPaid: Boolean, errorText: String = "") {
        sendClickCheckoutEvent(mutableState.value.baseOrder, errorText, orderIsPaid)
        val couponName = mutableState.value.orderRegistration?.coupon?.name
        trackCompletePurchase(!couponName.isNullOrBlank())
    }

    // getResult rethrows an ApiException that made the task fail. That exception is only logged,
    // and isGooglePayEnabled keeps its previous value.
    private fun onGooglePayReadyChecked(completedTask: Task<Boolean>) {
        try {
            mutableState.update { state ->
                state.copy(isGooglePayEnabled = completedTask.getResult(ApiException::class.java))
            }
        } catch (e: ApiException) {
            Timber.tag("GooglePay isReadyToPay failed").e(e)
        }
    }

    // Common path for a fresh registration. It reports quota visibility for a valid courier
    // delivery and stores the registration with the given pickup point. It clears the picked quota
    // dates unless told not to, then hands the model to applyOrderRegistration, which stores it
    // again along with cost lines, props and flags.
    private fun applyOrderModel(
        orderRegistrationUiModel: OrderRegistrationUiModel,
        pvzModel: SelectedPvz? = null,
        isNeedClearQuotas: Boolean = true
    ) {
        // Quotas are reported as on only when the registration has them available and also allows
        // setting them.
        if (orderRegistrationUiModel.delivery.current.isCourierDeliveryValid()) {
            onQuotasShown(orderRegistrationUiModel.quotasAvailable && orderRegistrationUiModel.canSetQuotas)
        }
        // Both branches set selectedPvz to pvzModel, so a call without a point erases the one
        // picked before.
        mutableState.update { state ->
            if (pvzModel == null) {
                state.copy(
                    orderRegistration = orderRegistrationUiModel,
                    servicesState = state.servicesState.copy(selectedPvz = null)
                )
            } else {
                state.copy(
                    orderRegistration = orderRegistrationUiModel,
                    servicesState = state.servicesState.copy(selectedPvz = pvzModel)
                )
            }
        }
        // Runs before applyOrderRegistration, which then sets deliveryDateQuota again from the
        // selected service slot. Only the changed flags and serviceDateQuota stay cleared.
        if (isNeedClearQuotas) {
            clearQuotas()
        }
        applyOrderRegistration(orderRegistrationUiModel)
    }

    // Sends nothing while no registration is loaded.
    private fun sendViewCheckoutEvent() {
        val servicesState = mutableState.value.servicesState
        val model = mutableState.value.orderRegistration ?: return
        // Any stored status other than the NOT_LOGIN value counts as logged in.
        val isLogged = preferenceStorage.userLoggedStatus != UserLoggedEnum.NOT_LOGIN.value
        // Null when the registration has no other-day services; booleanOrFalse then reports false.
        val hasSelectedOtherDayService = model.services?.serviceOtherDay?.any { it.isSelected }
        analytics.trackViewCheckout(
            mapToTrackViewCheckout(
                model,
                hasSelectedOtherDayService.booleanOrFalse(),
                servicesState.deliveryDateQuota,
                servicesState.serviceDateQuota,
                isLogged,
                mutableState.value.personalDataIsFilled,
                preferenceStorage.abNewCart
            )
        )
    }

    // Places the order when no cashless file is stored. The when marks four payment codes as not
    // paid in advance. For those codes a failure is not tracked by the handler. For every other
    // code a failure sends the click and purchase events with the exception message, or msg when
    // the exception has none.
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
        val scope = viewModelScope
        // The handler launches the tracking on Main, so state reads and analytics do not run on
        // the IO thread that failed.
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
            // A stored non-empty comment is applied before the order is confirmed, so it goes out
            // with the order.
            preferenceStorage.checkoutComment?.takeIf { it.isNotEmpty() }?.let {
                // A failure here ends the launch before confirmation, so no order is placed and
                // the failure goes to the handler.
                changeCommentUseCase.changeComment(currentOrderUID(), CommentRequest(it))
            }
            // Also stores the confirmed order in state.baseOrder, which trackCompletePurchase,
            // completeOrder and handleCheckoutResult read later.
            val baseOrder = confirmCurrentOrder()
            // Looks up the order just confirmed by its string id. The mapped result is kept as
            // oneClickInfo, which onOrderPaid uses by default.
            val orderInfo = toByOneClickUiModel(getOrderInfoUseCase.getOrderInfo(baseOrder.orderIdString))
            mutableState.update { it.copy(oneClickInfo = orderInfo) }
            withContext(Dispatchers.Main) {
                // Tracks with orderInfo.isPaid, so the success flag of the events reflects whether
                // the back end already reports the order paid.
                trackCheckoutResult(orderInfo.isPaid, msg)
                handleCheckoutResult(baseOrder.paymentUrl2, orderInfo)
            }
        }
    }

    // Picks where to go after confirmation, first match wins. A non-empty url goes by payment
    // code: "giftCards" counts as paid, "yandexPay" and "yandexSplit" emit a launch event, and
    // anything else opens the web payment screen. Without a url, an unpaid order that still has
    // payment time left goes to completeOrder. Everything else goes to onOrderPaid with the
    // fetched info, not marked paid. For example, no url, isPaid false and leftTime 120 opens
    // completeOrder, while leftTime 0 falls through to onOrderPaid.
    private fun handleCheckoutResult(urlCard: String?, model: ByOneClickUiModel) {
        val paymentCode = mutableState.value.currentPaymentId
        if (!urlCard.isNullOrEmpty()) {
            when (paymentCode) {
                "giftCards" -> onOrderPaid(model, true)
                "yandexPay", "yandexSplit" -> launchYandexPay(urlCard)
                else -> navigateToPaymentWebScreen(urlCard, model)
            }
            return
        }
        if (!model.isPaid && model.availablePayment != null) {
            val availablePayment = model.availablePayment
            // intOrZero turns a null leftTime into 0, which fails the check and falls through to
            // onOrderPaid.
            if (availablePayment?.leftTime.intOrZero() > 0) {
                completeOrder(mutableState.value.baseOrder)
                return
            }
        }
        onOrderPaid(model)
    }

    // Resets quotasUpdated and reports the shown state with no second value.
    private fun onQuotasShown(quotasIsOn: Boolean) {
        quotasUpdated = false
        analytics.trackDeliveryQuotas(quotasIsOn, null)
    }

    private fun sendQuotaSelectionEvent() {
        analytics.trackQuotaSelection()
    }

    // Order path used when a cashless file model is stored. Unlike checkout, it does not send the
    // stored comment, and its handler tracks every failure. Before confirming, each propsEntity
    // entry is copied into arrayProps under "props_" plus its key, so "inn" becomes "props_inn",
    // and the file id goes under "props_company_details". These are writes into the current
    // state's map and emit nothing.
    private fun checkoutPaymentCashless(fileIdentifier: String, msg: String, success: Boolean) {
        val model = mutableState.value.orderRegistration
        for ((key, value) in mutableState.value.propsEntity) {
            mutableState.value.arrayProps["props_$key"] = value
        }
        mutableState.value.arrayProps["props_company_details"] = fileIdentifier

        val scope = viewModelScope
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                trackCheckoutResult(success, throwable.message ?: msg)
            }
        }
        scope.launch(exceptionHandler + Dispatchers.IO) {
            val baseOrder = confirmCurrentOrder()
            val urlCard = baseOrder.paymentUrl2
            val orderInfo = toByOneClickUiModel(getOrderInfoUseCase.getOrderInfo(baseOrder.orderIdString))
            mutableState.update { it.copy(oneClickInfo = orderInfo) }
            withContext(Dispatchers.Main) {
                // Applies the registration captured before the launch again on Main, then lets the
                // url decide the route.
                model?.let { applyOrderRegistration(it) }
                onPaymentUrlReceived(urlCard)
            }
        }
    }

    private fun clearOrderComment() {
        // With the stored comment gone, checkout no longer sends a comment before confirming.
        preferenceStorage.checkoutComment = null
    }

    // Marks the text fields of required props that are still empty as erroneous
    private fun highlightUnfilledRequiredProps() {
        // Reads filledProps, the codes reported through addFilledProps, not filledCodes. isError
        // is set on the existing item objects, so the flow emits nothing for it.
        val model = mutableState.value.orderRegistration
        if (model != null) {
            val props = model.props
            if (props != null) {
                val unfilledProps = props
                    .filter { it.required }
                    .filter { !filledProps.contains(it.code) }
                // For example, with required codes "first_name" and "email" and filledProps
                // holding only "first_name", the email text field gets isError set to true.
                mutableState.value.items
                    .filterIsInstance<DataTextFieldItem>()
                    .filter { item -> unfilledProps.map { it.code }.contains(item.code) }
                    .forEach { it.isError = true }
            }
        }
    }

    private fun clearQuotas() {
        // Resets both picked dates and both changed flags in a single update.
        mutableState.update { state ->
            state.copy(
                servicesState = state.servicesState.copy(
                    deliveryDateQuota = null,
                    isDeliveryQuoteChanged = false,
                    serviceDateQuota = null,
                    isServiceQuoteChanged = false,
                )
            )
        }
    }

    private var unlockCleared: Boolean = false

    // Handle of the running suggestion lookup. getSuggestions cancels it, so only the latest
    // query's answer reaches the state.
    private var sessionJob: Job? = null

    private fun setOptionChecked(checked: Boolean) {
        mutableState.update { state ->
            state.copy(isBonusCardPolicyChecked = checked)
        }
    }

    // Asks the back end for a new checkout session and keeps its id in
    // preferenceStorage.sessionId. A failure propagates to the caller before anything is stored.
    private suspend fun registerCheckoutSession() {
        val response = registerCheckoutSessionUseCase.registerCheckoutSession()
        preferenceStorage.sessionId = response.checkoutSessionId
    }

    // Builds the purchase model from the confirmed order, the registration and the services state.
    // It stores the model in state.completePurchase, which onOrderPaid passes to the thanks
    // screen, and in preferenceStorage. No event is sent from here.
    private fun trackCompletePurchase(usedCoupon: Boolean) {
        val baseOrder = mutableState.value.baseOrder
        val orderRegistration = mutableState.value.orderRegistration
        // The selected delivery slot. Its presence also sets deliveryQuotasOn in the model.
        val current = mutableState.value.orderRegistration?.delivery?.current?.selectedDeliverySlot
        val availablePickup = orderRegistration?.services?.serviceSlot?.firstOrNull { it.isSelected }
        val deliveryTypes = mutableState.value.servicesState.hashOfDeliveryServices
        val serviceAssortment = mutableState.value.servicesState.hashOfGoodsServices
        val paymentType = mutableState.value.currentPaymentId
        // These codes make paymentStatus true even when the order info does not report the order
        // as paid.
        val isAlternatePayment = when (paymentType) {
            "samsungPay", "googlePay", "samsungPay_cb", "samsungPay_sb", "sberPay" -> true
            else -> false
        }

        // The method name comes from the available payment marked selected, not from currentId.
        val bankCardType = orderRegistration?.payment?.available?.find { it.isSelected }?.name

        // Slot ids carry their date as yyyy-MM-dd
        val deliveryDate = current?.deliverySlotId?.let { slotId ->
            "\\d{4}-\\d{2}-\\d{2}".toRegex().find(slotId)?.value.orEmpty()
        } ?: ""

        // A slot id without a yyyy-MM-dd part gives an empty string, which is passed to
        // DateFormatter as is.
        val pickupDate = availablePickup?.relatedSlotId?.let { slotId ->
            "\\d{4}-\\d{2}-\\d{2}".toRegex().find(slotId)?.value.orEmpty()
        } ?: ""

        val formattedDate = DateFormatter.formatDayMonth(deliveryDate)
        val formattedWeekDay = DateFormatter.formatWeekday(deliveryDate)
        val formattedTime = current?.time
        val pickupFormattedDate = DateFormatter.formatDayMonth(pickupDate)
        val pickupFormattedWeekDay = DateFormatter.formatWeekday(pickupDate)
        val pickupFormattedTime = availablePickup?.time

        val orderInfo = baseOrder?.orderInfo
        // Sums and flags in the model: cartPriceWithoutDiscount adds every item's oldPrice, and
        // addBonus is true only when bonusesForPurchase is above 0. mixedOrder is true whenever an
        // "other" delivery exists, and the promo lists become null when empty.
        val trackEvent = ModelTrackCompletePurchase(
            orderId = orderInfo?.id.orEmpty(),
            cartSize = orderInfo?.items?.size.orZero(),
            totalPrice = orderRegistration?.totalCost.orZero(),
            deliveryPrice = orderRegistration?.delivery?.current?.price.orZero(),
            cartPriceWithoutDiscount = orderInfo?.items?.sumOf { it.oldPrice.orZero() }.orZero(),
            deliveryServices = deliveryTypes.values.joinToString(),
            goodServices = serviceAssortment.values.joinToString(),
            deliveryType = orderInfo?.delivery.orEmpty(),
            paymentMethod = bankCardType.orEmpty(),
            useBonus = orderInfo?.prices?.bonus.orZero(),
            useCoupon = usedCoupon,
            addBonus = (orderInfo?.bonusesForPurchase.orZero() > 0),
            haveProductWithBestPrice = orderRegistration?.cart?.any { it.isBestPrice }.booleanOrFalse(),
            mixedOrder = orderRegistration?.delivery?.available?.other != null,
            paymentStatus = orderInfo?.isPaid.booleanOrFalse() || isAlternatePayment,
            deliveryDate = formattedDate.orNo(),
            deliveryDay = formattedWeekDay.orNo(),
            deliveryTime = formattedTime.orNo(),
            assemblyDate = pickupFormattedDate.orNo(),
            assemblyDay = pickupFormattedWeekDay.orNo(),
            assemblyTime = pickupFormattedTime.orNo(),
            deliveryQuotasOn = current != null,
            assemblyQuotasOn = availablePickup != null,

            skuList = orderRegistration?.cart?.map { it.articul } ?: emptyList(),
            goodsList = orderRegistration?.cart?.map { it.name } ?: emptyList(),
            statusGoodsList = orderRegistration?.cart?.map { it.status.text } ?: emptyList(),
            categoryList = orderRegistration?.cart?.map { it.categoryTitle } ?: emptyList(),
            categoryTypeList = orderRegistration?.cart?.map { it.categoryType.orEmpty() } ?: emptyList(),
            idList = orderRegistration?.cart?.map { it.id } ?: emptyList(),
            testOrder = orderInfo?.hasTestData() ?: false,
            bonusPointsBurnDate = orderRegistration?.bonusCard?.data?.withdrawalTime,
            promoId = preferenceStorage.checkoutPromoIds.toList().takeIf { it.isNotEmpty() },
            promoType = preferenceStorage.checkoutPromoTypes.toList().takeIf { it.isNotEmpty() },
            promoName = preferenceStorage.checkoutPromoNames.toList().takeIf { it.isNotEmpty() },
            prices = orderInfo?.items?.map { it.price } ?: emptyList(),
            abNewCart = preferenceStorage.abNewCart,

        )

        mutableState.update { state ->
            state.copy(
                completePurchase = trackEvent
            )
        }

        // Also kept in preferences, so the model outlives this view model.
        preferenceStorage.modelTrackCompletePurchase = trackEvent
    }

    // Looks the prop up among the order props first, then among the props of all available payments.
    private fun findOrderProp(
        orderRegUiModel: OrderRegistrationUiModel?,
        targetCode: String,
        searchInPaymentProps: Boolean = true,
    ): OrderRegistrationUiModel.Props? {
        // With searchInPaymentProps true, the fallback searches the props of every available
        // payment in list order, not only the current one, and the first match wins.
        val orderProp = orderRegUiModel?.props?.find { it.code == targetCode }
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
        // A blank order id registers nothing.
        if (orderId.isBlank()) return
        // Registered off the main thread, and any failure is swallowed silently.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            UnpaidOrderNotificationRegistration(this@CheckoutViewModel, orderId).register()
        }
    }

    // First counts the filled "jurPerson" props. It sends the legal profile only when the payment
    // is a legal-entity one and there is a company-details file id or a file is being deleted.
    // Otherwise it just marks the checkout Success, and the registration is stored only when the
    // profile is sent.
    private suspend fun updateLegalProfile(
        orderRegistrationUiModel: OrderRegistrationUiModel?,
        orderUID: String,
        isDeleteFile: Boolean = false,
    ) {
        val props = orderRegistrationUiModel
            ?.payment
            ?.available
            ?.find { it.id == "jurPerson" }
            ?.props
            ?: emptyList()
        applyLegalProps(props)
        val isLegalEntityPayment = state.value.isLegalEntityPayment
        val hasCompanyDetails = state.value.legalProfileFileId.isNotNullOrEmpty()
        // && binds tighter than ||, so this reads as: not legal, or (no file and not deleting).
        // For example, legal with no file and isDeleteFile true still sends the request.
        if (!isLegalEntityPayment || !hasCompanyDetails && !isDeleteFile) {
            mutableState.update { it.copy(checkoutState = CheckoutState.Success) }
            return
        }
        // The request is built from the props of the registration passed in, not from the one in
        // state.
        val orderRegistration = updateLegalProfileUseCase.updateLegalProfile(orderUID, buildLegalProfileRequest(props))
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
        // Works on the PaymentMethodItem in the list items, not on the registration. With no
        // "jurPerson" item, nothing changes.
        val item = mutableState.value.items
            .filterIsInstance<PaymentMethodItem>()
            .find { it.paymentId == "jurPerson" } ?: return
        // The first prop that breaks the rule decides. For example, a required "inn" with length
        // 10 and a 5-character value sets isFullDataError to true. When every required prop
        // passes, the flag goes back to false.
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

    // Maps prop codes onto the profile and ignores codes other than the six handled. For
    // "company_details", the file id is taken from state, and only when it is non-empty, not from
    // the prop value. A later prop with the same code overwrites an earlier one.
    private fun buildLegalProfileRequest(props: List<OrderRegistrationUiModel.Props>): LegalProfileRequest {
        var profile = LegalProfileRequest.LegalProfile()
        props.forEach { prop ->
            when (prop.code) {
                "company_adr" -> profile = profile.copy(address = prop.value)
                "company_details" -> mutableState.value.legalProfileFileId
                    .takeIf { it.isNotEmpty() }
                    ?.let { profile = profile.copy(legalProfileCard = listOf(it)) }
                "inn" -> profile = profile.copy(inn = prop.value)
                "kpp" -> profile = profile.copy(kpp = prop.value)
                "company" -> profile = profile.copy(name = prop.value)
                "company_ogrn" -> profile = profile.copy(ogrn = prop.value)
            }
        }
        return LegalProfileRequest(profile)
    }

    // Sends the card and write-off amount and stores the answer with Success; applyBonusCard
    // passes 0. Failures go to handleError with no-op callbacks. A server error changes nothing.
    // Any other error sets ItemError, copies its message into the coupon warning and hides
    // progress.
    private fun updateLoyalty(cardNumber: String, writeOffQuantity: Int) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable, { _, _ -> }, { })
                }
            } + Dispatchers.IO
        ) {
            val orderRegistration = writeOffBonusesUseCase.writeOffBonuses(
                currentOrderUID(),
                LoyaltyRequest(LoyaltyRequest.Loyalty(loyaltyCardId = cardNumber, loyaltyWriteOff = writeOffQuantity))
            ).toOrderRegistrationUiModel()
            mutableState.update {
                it.copy(
                    checkoutState = CheckoutState.Success,
                    orderRegistration = orderRegistration,
                )
            }
        }
    }

    // Fetches the order by its string id and emits the raw result on events. A failure goes to
    // handleError with no-op callbacks.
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
            val order = getOrderInfoUseCase.getOrderInfo(orderInfo.orderIdString)
            mutableEvents.emit(order)
        }
    }

    private fun checkGetBonusCard() {
        bonusCardPolicyChecks.reset()
    }

    // Cancels the previous props update before starting a new one.
    private fun updateProps(params: Map<String, String>, showLoading: Boolean, isLegalProfile: Boolean) {
        checkoutJob?.cancel()
        checkoutJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable, { _, _ -> }, { })
                }
            } + Dispatchers.IO
        ) {
            if (showLoading) {
                mutableState.update { it.copy(checkoutState = CheckoutState.Loading) }
            }
            // Each DataTextFieldItem whose code is in params gets the new value written in place.
            // Then all text items, changed or not, go into one user-data request.
            val orderRegistration = changeUserDataUseCase.changeUserData(
                currentOrderUID(),
                buildUserDataRequest(mutableState.value.items.filterIsInstance<DataTextFieldItem>().map { item ->
                    params[item.code]?.let { item.value = it }
                    item
                }) ?: run {
                    mutableState.update { it.copy(checkoutState = CheckoutState.Success) }
                    return@launch
                }
            ).toOrderRegistrationUiModel()
            // For a legal-profile edit, the registration is handed to updateLegalProfile instead
            // of being stored here. That method counts its props, may send the profile, and stores
            // a registration only when it does.
            if (isLegalProfile) {
                // The order id is read from the answer's cartRecover, not from currentOrderUID.
                updateLegalProfile(orderRegistration, orderRegistration.cartRecover?.orderId.orEmpty())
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
        // A stored file model is copied into the payment state. With none stored, the current one
        // is kept, not cleared.
        preferenceStorage.cashlessFileModel?.let {
            mutableState.update { checkout ->
                checkout.copy(
                    paymentState = checkout.paymentState.copy(
                        cashlessFileModel = it,
                    )
                )
            }
        }
    }

    // The same flow as state. The getter exposes mutableState under the read-only type.
    val viewState: StateFlow<CheckoutViewState> get() = mutableState

    // ───────────────────────────── Вспомогательные функции ─────────────────────────────
    private var isProcessing: Boolean = false

    // Without a confirmed order it shows a payment error popup and resets paymentStarted.
    // Otherwise it pays with the order id and url, and blockingGet waits on the IO thread.
    // invokeOnCompletion resets paymentStarted after success, failure or cancellation alike.
    private fun requestSamsungPay(url: String) {
        val order = mutableState.value.baseOrder ?: run {
            mutableState.update { state ->
                state.copy(
                    checkoutState = CheckoutState.ErrorState.PopupError(message = resourceManager.getString(R.string.payments_error_name)),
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
                            // Messages that call for the auth dialog are not shown as a popup,
                            // because handleError emits ShowAuthDialog for them.
                            showErrorMessage(message)
                        }
                    },
                    onServerError = {
                        setPaymentStarted(false)
                    }
                )
            }
        } + Dispatchers.IO) {
            payWithSamsungPayUseCase.pay(order.orderId, url).blockingGet()
        }.invokeOnCompletion {
            setPaymentStarted(false)
        }
    }

    private fun setPaymentStarted(isStarted: Boolean) {
        mutableState.update {
            it.copy(paymentStarted = isStarted)
        }
    }

    // Sets the card on the "jurPerson" payment only and leaves the others as they are. Null
    // removes the card. With no registration loaded, nothing changes.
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

    // Only the four codes are read, and a later item with the same code overwrites an earlier one.
    // Whether the result is null is decided by mapUserData.
    private fun buildUserDataRequest(localUserData: List<DataTextFieldItem>): UserDataRequest? {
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

    // When the wallet result is a success, it pays on IO with the query result and then opens the
    // thanks screen marked paid. A server error during payment registers an unpaid-order reminder
    // for this order. When the wallet result is a failure, the query result itself becomes the
    // popup message.
    private fun handleGooglePayResult(queryResult: String, isSuccess: Boolean, orderInfo: BaseOrderUiModel) {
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
                            registerUnpaidOrderNotification(orderInfo.orderIdString)
                        }
                    )
                }
            } + Dispatchers.IO) {
                payWithGooglePayUseCase.pay(orderInfo.orderId, queryResult).blockingGet()
                // Marking it paid makes onOrderPaid set the init holder's orderForPay as paid
                // before navigating.
                withContext(Dispatchers.Main) { onOrderPaid(orderInfo.orderInfo, true) }
            }
        } else {
            Timber.tag("GooglePayError").d("message = $queryResult")
            mutableState.update { state ->
                state.copy(
                    checkoutState = CheckoutState.ErrorState.PopupError(
                        message = queryResult
                    )
                )
            }
        }
    }

    // Any failure sets ScreenError, a heavier state than the popups other calls use.
    private fun selectPickup(token: String) {
        // Errors are handled on the main thread, the request itself runs on IO
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                mutableState.update { state ->
                    state.copy(checkoutState = CheckoutState.ErrorState.ScreenError)
                }
            }
        } + Dispatchers.IO) {
            val orderRegistration = selectDeliveryUseCase.selectDelivery(
                currentOrderUID(),
                DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = token))
            ).toOrderRegistrationUiModel()
            // Applied on Main with no pickup point, so a point picked earlier is cleared.
            withContext(Dispatchers.Main) { applyOrderModel(orderRegistrationUiModel = orderRegistration) }
        }
    }

    // Both policy flags become true only when the checkbox is checked and the payment is not
    // cashless. The checkbox state itself is written back unchanged. For example, checked with a
    // cashless payment gives false for both flags while the checkbox stays checked.
    private fun updateBonusCardChecks() {
        val isCashless = mutableState.value.isCashless
        val isBonusCardPolicyChecked = mutableState.value.isBonusCardPolicyChecked
        val isBonusAvailable = isBonusCardPolicyChecked && !isCashless
        bonusCardPolicyChecks.getBonusCardChecked = isBonusAvailable
        bonusCardPolicyChecks.getBonusCardPolicyChecked = isBonusAvailable
        setOptionChecked(isBonusCardPolicyChecked)
    }

    private fun Throwable.printError(prefix: String) = Timber.e(this, prefix)

    // A registration handed back by another screen is applied as is; anything else reloads it.
    private fun onBonusPinUpdatedCart(result: Any?) {
        // Many actions call this from IO coroutines with null, which always takes the reload
        // branch.
        if (result is OrderRegistrationUiModel) applyOrderModel(result) else getOrderRegistration()
    }

    // Empty while no registration is loaded, and callers send their requests with that empty id.
    private fun currentOrderUID(): String =
        mutableState.value.orderRegistration?.cartRecover?.orderId.orEmpty()

    // Confirms the current order with the version of the recovered cart and keeps the result.
    private suspend fun confirmCurrentOrder(): BaseOrderUiModel {
        // A missing cart version is sent as zero.
        val version = mutableState.value.orderRegistration?.cartRecover?.version ?: BigInteger.ZERO
        val baseOrder = orderConfirmUseCase.confirmOrder(currentOrderUID(), ConfirmOrderRequest(version = version))
            .toBaseOrderUi()
        mutableState.update { it.copy(baseOrder = baseOrder) }
        return baseOrder
    }

    // Business errors become a popup unless they call for the auth dialog. Server errors replace
    // the checkout state with CompoundError carrying the mapped error.
    private fun Throwable.handle() = handleError(
        this,
        onBusinessError = { message, isAuthDialog -> if (!isAuthDialog) showErrorMessage(message) },
        onServerError = { error -> mutableState.update { it.copy(checkoutState = CheckoutState.ErrorState.CompoundError(error)) } }
    )

    // Also hides full-screen progress, which changeCommentBff turned on.
    private fun showErrorMessage(message: String) {
        mutableState.update { it.copy(checkoutState = CheckoutState.ErrorState.PopupError(message = message), showFullProgress = false) }
    }

    // Maps the throwable with errorHandler. A ServerBffError goes only to onServerError. Any other
    // result picks a message and code by type, calls onBusinessError, and then always applies the
    // state update below; unknown types give an empty message and code 0.
    private fun handleError(
        throwable: Throwable,
        onBusinessError: (String, Boolean) -> Unit,
        onServerError: (BffError) -> Unit
    ) {
        when (val mapped = errorHandler.mapError(throwable)) {
            is ErrorWrapper.ServerBffError -> {
                onServerError(mapped.error)
                return
            }

            else -> {
                // For example, a BusinessError with code 202 sets isAuthDialog, while a
                // MessagedError with the same code does not.
                val (message, code) = when (mapped) {
                    is ErrorWrapper.BusinessError -> mapped.message to mapped.code.intOrZero()
                    is ErrorWrapper.MessagedError -> mapped.message to mapped.code.intOrZero()
                    is ErrorWrapper.EmptyResponseError -> mapped.message to 0
                    else -> "" to 0
                }

                // A business error with code 202 asks the user to log in
                val isAuthDialog = code == 202 &&
                    mapped is ErrorWrapper.BusinessError
                onBusinessError(message, isAuthDialog)
                // This update runs after onBusinessError, so a PopupError set by that callback is
                // replaced here by ItemError. The message also becomes the coupon warning text.
                mutableState.update { state ->
                    state.copy(
                        checkoutState = CheckoutState.ErrorState.ItemError,
                        orderRegistration = state.orderRegistration?.copy(
                            coupon = state.orderRegistration.coupon?.copy(
                                warningText = message
                            )
                        ),
                        showFullProgress = false
                    )
                }
                if (isAuthDialog) {
                    // A new coroutine is needed because handleError is not a suspend function and
                    // emit is.
                    viewModelScope.launch {
                        mutableEvents.emit(CheckoutUiAction.ShowAuthDialog)
                    }
                }
            }
        }
    }

    // Chooses the payment action by code: the samsungPay codes start the service payment with the
    // state's total cost, and the googlePay codes hand the wallet result to handleGooglePayResult.
    // "credit" and every other code fetch the order info and emit it on events.
    private fun processLegacyPaymentType(
        paymentType: String,
        orderInfo: BaseOrderUiModel,
        queryResult: String,
        isSuccess: Boolean
    ) {
        when (paymentType) {
            "samsungPay",
            "samsungPay_cb",
            "samsungPay_sb" -> {
                // Set before the service starts, so the screen shows the payment as running while
                // it waits.
                setPaymentStarted(true)
                // The callback sets paymentStarted to the reported outcome. A failure also shows
                // the message as a popup.
                samsungPayService.startPayment(
                    orderInfo.orderId,
                    mutableState.value.totalCost.toDouble()
                ){ message, isSuccess ->
                    this.setPaymentStarted(isSuccess)
                    if(!isSuccess){
                        mutableState.update {
                            it.copy(
                                checkoutState = CheckoutState.ErrorState.PopupError(message
                                )
                            )
                        }
                        setPaymentStarted(false)
                    }
                }
            }

            "googlePay",
            "googlePay_cb",
            "googlePay_sb" -> {
                handleGooglePayResult(queryResult, isSuccess, orderInfo)
            }

            "credit" -> { // purchase on credit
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

    // Rebuilds the price lines. It starts with the product line and the delivery line, then adds
    // the selected same-day and other-day services read from state. Next comes at most one
    // discount line copied from the back end's costInfo, and finally bonus, coupon and gift-card
    // lines for non-zero totals. State already holds this registration, because
    // applyOrderRegistration stores it just before this call.
    private fun applyCostInfo(checkout: OrderRegistrationUiModel) {
        // Total item quantity picks the plural form. For example, quantities 2 and 3 give a label
        // for 5.
        val productsCount = checkout.cart?.sumOf { it.quantity } ?: 0

        val initCostInfo: MutableList<OrderRegistrationUiModel.CostInfo> =
            mutableListOf(
                OrderRegistrationUiModel.CostInfo(
                    name = resourceManager.getQuantityString(
                        R.plurals.checkout_products_count,
                        productsCount
                    ),
                    cost = (checkout.total?.totalAmountInclInv).intOrZero()
                )
            )

        // The first literal is used when the total includes lifting or the current delivery is a
        // pickup, otherwise the second.
        initCostInfo.add(
            OrderRegistrationUiModel.CostInfo(
                name =
                    if (checkout.total?.isDeliveryWithLifting.isTrue() || checkout.delivery.current?.type == "pickup") {
                        "Доставка"
                    } else {
                        "Доставка до подъезда"
                    },
                cost = checkout.total?.deliveryAmountInclDisc.intOrZero()
            )
        )

        val servicesCostInfo =
            mutableState.value.orderRegistration?.services?.serviceWithDelivery?.filter {
                it.isSelected
            }?.map {
                OrderRegistrationUiModel.CostInfo(
                    name = it.name,
                    cost = it.price
                )
            } ?: emptyList<OrderRegistrationUiModel.CostInfo>()

        val servicesOtherDayCostInfo =
            mutableState.value.orderRegistration?.services?.serviceOtherDay?.filter {
                it.isSelected
            }?.map {
                OrderRegistrationUiModel.CostInfo(
                    name = it.name,
                    cost = it.price
                )
            } ?: emptyList<OrderRegistrationUiModel.CostInfo>()

        initCostInfo.addAll(servicesCostInfo + servicesOtherDayCostInfo)

        // Only the first costInfo entry whose name equals either literal is copied. The computed
        // bonus and coupon lines below are added independently of it.
        checkout.costInfo?.firstOrNull {
            it.name == "Скидка по купону-промокоду" || it.name == "Оплата бонусами"
        }?.let(initCostInfo::add)

        if (!checkout.total?.loyaltyWriteOff.isNullOrZero()) {
            initCostInfo.add(
                OrderRegistrationUiModel.CostInfo(
                    name = "Оплата бонусами",
                    cost = checkout.total?.loyaltyWriteOff.intOrZero()
                )
            )
        }

        if (!checkout.total?.couponDiscount.isNullOrZero()) {
            initCostInfo.add(
                OrderRegistrationUiModel.CostInfo(
                    name = "Скидка по купону-промокоду",
                    cost = checkout.total?.couponDiscount.intOrZero()
                )
            )
        }

        if (!checkout.total?.giftCardWriteOff.isNullOrZero()) {
            initCostInfo.add(
                OrderRegistrationUiModel.CostInfo(
                    name = "Подарочная карта",
                    cost = checkout.total?.giftCardWriteOff.intOrZero()
                )
            )
        }

        // The total cost shown is taken from the registration, not summed from these lines.
        mutableState.update {
            it.copy(
                prices = initCostInfo,
                totalCost = checkout.totalCost
            )
        }
    }

    // The checkout is reloaded in finally whatever the write-off answer. On failure the handler
    // then reloads it once more.
    private fun setCardValidate(cardNumber: String, writeOffQuantity: Int) {
        // Failures are handled on the main thread
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) {
                getOrderRegistration()
            }
        }
        viewModelScope.launch(errorHandler + Dispatchers.IO) {
            try {
                writeOffBonusesUseCase.writeOffBonuses(
                    currentOrderUID(),
                    LoyaltyRequest(LoyaltyRequest.Loyalty(loyaltyCardId = cardNumber, loyaltyWriteOff = writeOffQuantity))
                )
            } finally {
                getOrderRegistration()
            }
        }
    }

    // Only an id found among the available deliveries is sent. An unknown id does nothing, not
    // even a reload.
    private fun setDeliveryType(type: String) {
        // Failures are handled on the main thread
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) {
                getOrderRegistration()
            }
        }
        viewModelScope.launch(errorHandler + Dispatchers.IO) {
            val delivery =
                mutableState.value.orderRegistration?.delivery?.available?.delivery?.firstOrNull {
                    it.id == type
                }
            delivery?.let {
                try {
                    selectDeliveryUseCase.selectDelivery(
                        currentOrderUID(),
                        DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryTypeId = delivery.id))
                    )
                } finally {
                    getOrderRegistration()
                }
            }
        }
    }

    // Only adds codes. A required, non-blank prop whose length matches, or that has no length set,
    // is counted. For example, length 12 with a 10-character value is not counted. A code already
    // counted stays until removeOptionalProp removes it. A null list gives null.
    private fun applyLegalProps(props: List<OrderRegistrationUiModel.Props>?): Unit? =
        props?.forEach { props ->
            val isLengthCorrect =
                props.length == null || props.value.length == props.length
            if (props.value.isNotBlank().and(props.required.and(isLengthCorrect))) {
                appliedPropsCodes.add(props.code)
            }
        }

    // Same rule as applyLegalProps, but for the buyer's order props, counted in filledCodes.
    private fun applyOrderProps(props: List<OrderRegistrationUiModel.Props>?): Unit? =
        props?.forEach { props ->
            val isLengthCorrect =
                props.length == null || props.value.length == props.length
            if (props.value.isNotBlank().and(props.required.and(isLengthCorrect))) {
                filledCodes.add(props.code)
            }
        }

    // The url is emitted for the screen to open. It is dropped when nothing is collecting events.
    private fun launchYandexPay(paymentUrl: String) {
        viewModelScope.launch {
            mutableEvents.emit(CheckoutUiAction.LaunchYandexPay(paymentUrl))
        }
    }

    // Replaces arrayProps with a new map of "props_" plus code to value. Entries put there before,
    // such as "description" or a company-details file id, are gone afterwards.
    private fun applyProps(props: List<OrderRegistrationUiModel.Props>) {
        val arrayMap: HashMap<String, String> = hashMapOf()
        props.forEach { props ->
            arrayMap["props_${props.code}"] = props.value
        }
        mutableState.update {
            it.copy(arrayProps = arrayMap)
        }
    }

    private fun setDescription(description: String) {
        // Written into the current map in place, so the flow emits nothing.
        mutableState.value.arrayProps["description"] = description
    }

    private fun openDeliveryEdit(addressState: AddressNewUi) {
        // The delivery the customer chose before picking the address; the order has none yet after a first choice.
        val idCheckout =
            mutableState.value.servicesState.deliveryId?.ifEmpty { null } ?: mutableState.value.orderRegistration?.delivery?.current?.id.orEmpty()
        // Null when no registration is loaded; it is then sent as an empty order id.
        val cartId =
            mutableState.value.orderRegistration?.cartRecover?.orderId
        router.navigateTo(
            screens.toDeliveryEditScreen(
                deliveryId = idCheckout,
                address = addressState,
                fromProfile = false,
                orderUID = cartId.orEmpty()
            )
        )
    }

    // Both model types are applied with quota clearing. Anything else triggers a full reload.
    private fun onOrderItemClick(item: Any) {
        when(item) {
            is ChangeOrderUiModel -> applyOrderModel(item.orderRegistrationUiModel)
            is OrderRegistrationUiModel -> applyOrderModel(item)
            else -> getOrderRegistration()
        }
    }

    // Like onOrderItemClick but keeps the picked quota dates, and other types are ignored.
    private fun onOrderItemChange(item: Any) {
        when(item) {
            is ChangeOrderUiModel -> applyOrderModel(item.orderRegistrationUiModel, isNeedClearQuotas = false)
            is OrderRegistrationUiModel -> applyOrderModel(item, isNeedClearQuotas = false)
        }
    }

    private var isQuotasRequested: Boolean = false

    // Gate that lets trackPromo report only once. It is reset by release and onOrderPaid.
    private var couponUsed: Boolean = false

    // Only the warning text from the answer is kept on the current coupon, and success is judged
    // by a non-empty discount. For example, a null discount gives ItemError and shows the coupon
    // error.
    private fun applyCouponResponse(response: OrderRegistrationUiModel) {
        mutableState.update { state ->
            val updatedOrderRegistration = state.orderRegistration?.let { orderRegistration ->
                orderRegistration.copy(
                    coupon = state.orderRegistration?.coupon
                        ?.copy(warningText = response.coupon?.warningText)
                )
            }
            state.copy(
                checkoutState = if (response.coupon?.discount.isNotNullOrEmpty()) CheckoutState.Success
                else CheckoutState.ErrorState.ItemError,
                orderRegistration = updatedOrderRegistration,
                isVisibleCouponError = !response.coupon?.discount.isNotNullOrEmpty()
            )
        }
    }

    // Stores the city, rebuilds arrayProps, refreshes the bonus-card checks, stores the
    // registration with Success and rebuilds the cost lines. Then it sets the quota and coupon
    // flags. Calls from IO coroutines run on that thread.
    private fun applyOrderRegistration(orderModel: OrderRegistrationUiModel) {
        preferenceStorage.cityId = orderModel.location?.id
        preferenceStorage.cityName = orderModel.location?.name

        orderModel.props?.let { applyProps(it) }
        updateBonusCardChecks()
        mutableState.update { it.copy(checkoutState = CheckoutState.Success, orderRegistration = orderModel) }
        applyCostInfo(orderModel)

        // Delivery quotas count as visible, and also as required, when the first available
        // delivery has a non-empty slot list.
        val isDeliveryQuotasVisible = mutableState.value.orderRegistration?.let { model ->
            model.delivery.available.delivery.firstOrNull()
                ?.deliverySlot?.slot.isNullOrEmpty().not()
        }.booleanOrFalse()

        // The date comes from the selected service slot, so it replaces the null written by
        // clearQuotas.
        val deliveryDateQuota = orderModel.services
            ?.serviceSlot?.firstOrNull { it.isSelected }?.date

        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    isDeliveryQuotasVisible = isDeliveryQuotasVisible,
                    deliveryDateQuota = deliveryDateQuota,
                    quotasRequired = isDeliveryQuotasVisible,
                ),
                isVisibleCouponError = false,
                isCheckoutUpdate = !areRequiredPropsFilled()
            )
        }

        loadCashlessFile()

        val isCourierDelivery = orderModel.delivery.current.isCourierDeliveryValid()
        // isQuotasRequested must also be set for the report to be sent.
        if (isQuotasRequested && isCourierDelivery) {
            onQuotasShown(isDeliveryQuotasVisible)
        }
    }

    // Empties the shared basket count and sets its price to the order result, then replaces the
    // checkout screen with the payment page. The title depends on paymentType. With null info, the
    // elvis return skips navigation after the basket has already been reset.
    private fun navigateToPaymentWebScreen(
        url: String?,
        modelOrderInfo: ByOneClickUiModel?
    ) {
        basketGlobalModel.count = 0
        basketGlobalModel.totalPrice = modelOrderInfo?.prices?.result ?: 0
        viewModelScope.launch {
            sharedDataNotifier.emit(basketGlobalModel)
        }
        val title = when (modelOrderInfo?.paymentType) {
            "qrCode" -> resourceManager.getString(R.string.title_choose_bank)
            "credit", "sberCredit" -> resourceManager.getString(R.string.type_payment_credit)
            else -> ""
        }
        // replaceScreen removes checkout from the back stack, unlike the navigateTo used for the
        // thanks screen.
        router.replaceScreen(
            screens.toPaymentWebScreen(
                title = title,
                link = url.orEmpty(),
                modelOrderInfo = modelOrderInfo ?: return,
                phone = mutableState.value.getPhone(),
                selectedPvz = mutableState.value.servicesState.selectedPvz
            )
        )
    }

    // Opens the pin screen for the card number, with the order id and the timer taken from the
    // bonus card's loyaltyCodeInterval.
    private fun navigateToWriteOffScreen(
        cardNumber: String,
        writeOffQuantity: Int,
        orderUID: String,
        totalTimerInSeconds: Int?
    ) {
        router.navigateTo(
            screens.toBonusCardPinFrag(
                phoneOrCard = cardNumber,
                isPhone = false,
                writeOffQuantity = writeOffQuantity,
                isBonusConfirmation = true,
                orderUID = orderUID,
                totalTimerInSeconds = totalTimerInSeconds
            )
        )
    }

    private fun trackOrderEvent() {
        analytics.trackCheckoutStep(0, true)
    }

    // Writes the name into the "company" prop of the current payment, changing it in place and
    // returning the same model. A null name becomes an empty string.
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
                    prop.value = companyName.orEmpty()
                }
            }
        return orderRegistrationUiModel
    }

    private fun needGenerateBonusCard(isChecked: Boolean) {
        // The work runs on IO. A failure is only printed, on Main, and never reaches the UI state.
        // The answer is kept as the registration, so a row bound again shows the card asked for.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    throwable.printStackTrace()
                }
            } + Dispatchers.IO
        ) {
            val orderRegistration = needGenerateBonusCardUseCase.needGenerateBonusCard(
                currentOrderUID(),
                GenerateLoyaltyRequest(GenerateLoyaltyRequest.Loyalty(isGetNewCard = isChecked))
            ).toOrderRegistrationUiModel()
            mutableState.update { it.copy(orderRegistration = orderRegistration) }
        }
    }

    fun startSamsungPay() {
        samsungPayService.activateSamsungPay()
    }

    fun logScreenView() {
        analytics.trackCheckoutScreenView()
    }

    // Once BonusCardConfirmationState reports confirmed, write-offs go straight to the back end.
    // Otherwise the pin screen opens first.
    fun confirmBonusCardWriteOff(cardNumber: String, writeOffQuantity: Int) {
        if (BonusCardConfirmationState.isConfirmed()) {
            updateLoyalty(cardNumber, writeOffQuantity)
        } else {
            navigateToWriteOffScreen(
                cardNumber,
                writeOffQuantity,
                currentOrderUID(),
                mutableState.value.orderRegistration?.bonusCard?.data?.loyaltyCodeInterval
            )
        }
    }

    // The id is kept in servicesState so openDeliveryEdit can use it after an address is picked on
    // the map.
    fun selectDelivery(deliveryId: String) {
        mutableState.update { state ->
            state.copy(servicesState = state.servicesState.copy(deliveryId = deliveryId))
        }
        analytics.trackDeliveryClick()
        analytics.trackDeliveryType(deliveryId)
        router.navigateTo(screens.toPickAddressOnMapScreen(fromAddress = true, orderUID = currentOrderUID()))
    }

    fun trackBonusBalance() {
        val balanceActive = mutableState.value.orderRegistration?.bonusCard?.data?.balanceActive
        // A missing balance reports false and 0. The Long balance is narrowed to Int.
        analytics.trackBonusBalance(balanceActive != null, (balanceActive ?: 0L).toInt())
    }

    fun selectDeliveryType(type: String) {
        analytics.trackDeliveryType(type)
        // The PVZ id is sent straight to the back end. Every other type opens the delivery screen
        // with maxDeliveryDays, which is 0 when missing.
        if (type == DeliveryType.PVZ.id) {
            selectPickup(type)
            return
        }

        val originalDelivery = mutableState.value.orderRegistration?.maxDeliveryDays.intOrZero()
        val cartId = mutableState.value.orderRegistration?.cartRecover?.orderId
        router.navigateTo(
            screens.toDeliveryActivityScreen(
                orderUID = cartId.orEmpty(),
                type = type,
                maxDeliveryDays = originalDelivery
            )
        )
    }

    fun trackSelectedLocation() {
        val loc = mutableState.value.orderRegistration?.location?.name
        analytics.trackLocation(loc)
    }

    /**
     * The flags and the stored locale are reset, and the listeners are disposed before the router
     * call.
     */
    fun release() {
        isFinished = true
        couponUsed = false
        // Cleared here. applyOrderRegistration writes it again on the next load.
        preferenceStorage.cityId = null
        resultListener?.dispose()
        bonusPinResultListener?.dispose()
        // Listeners are disposed first so no result reaches this model after it leaves.
        router.exit()
    }

    // Takes the first available pickup or delivery entry. With none, the id is stored as an empty
    // string.
    fun chooseDeliveryOption(isPickup: Boolean) {
        val state = state.value
        val deliveryId = if (isPickup) {
            state.orderRegistration?.delivery?.available?.pickup?.firstOrNull()?.id
        } else {
            state.orderRegistration?.delivery?.available?.delivery?.firstOrNull()?.id
        }

        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    deliveryId = deliveryId ?: "",
                    whichDeliverySelected = if (isPickup) "pickup" else "delivery"
                )
            )
        }
        analytics.trackPickupType(isPickup)
    }

    fun acceptDialog() {
        trackAnswer(EventValue.Answer.YES)
        router.navigateTo(screens.toShopLocationScreen())
    }

    fun declineDialog() {
        trackAnswer(EventValue.Answer.NO)
    }

    // Runs every check, then reports only the first failing one in the order of the when: address
    // or no delivery choice, delivery date, assembly date, payment method, legal data, personal
    // data, phone, and a legal user without payments. Only when all pass is orderingState set to
    // Success and onFillData called.
    fun validateCheckoutData(onFillData: () -> Unit) {
        val state = mutableState.value

        // Проверка заполнения адреса
        val addressNotFilled = when (state.orderRegistration?.delivery?.current?.type) {
            "delivery" -> {
                // For delivery the address name must be set, and for pickup its description. Other
                // types pass.
                state.orderRegistration?.delivery?.current?.name.isNullOrEmpty()
            }
            "pickup" -> state.orderRegistration?.delivery?.current?.description.isNullOrEmpty()
            else -> false
        }

        // Проверка, заполнили ли мы обещанную дату доставки
        val deliveryQuotesNotFilled =
            (state.orderRegistration?.delivery?.current?.selectedDeliverySlot == null ||
                    state.servicesState.isDeliveryQuoteChanged) &&
                    state.servicesState.quotasRequired

        // Проверка, заполнили ли мы обещанную дату сборки
        val serviceQuotesNotFilled =
            state.orderRegistration?.services?.serviceSlot?.isNotEmpty().booleanOrFalse() &&
                    (state.orderRegistration?.services?.serviceSlot?.find { it.isSelected == true } == null ||
                            state.servicesState.isServiceQuoteChanged)

        // Проверка, заполнили ли метод платежа
        val paymentMethodNotFilled = state.orderRegistration?.payment?.currentId == null

        // Проверка заполнения данных организации для оплаты по счету
        val isPaymentMethodCashless =
            OrderRegistrationUiModel.Payment.payMethodIsCashless(state.orderRegistration?.payment?.currentId)
        // Fails only for a cashless method whose legal profile is not complete.
        val isLegalCheckoutNotFull =
            isPaymentMethodCashless == true && !state.isLegalProfileComplete

        // Проверка на то, заполнили ли мы поле телефона
        val phone = state.orderRegistration?.props?.find {
            it.code == "phone"
        }?.value
        // Passes when the part before "(" starts with 9 or the whole value starts with 79. For
        // example, "79001234567" passes, while "+7 (900)" fails both tests.
        val isPhoneNotFilled = !phone?.substringBefore("(")
            ?.startsWith("9").booleanOrFalse() && !phone?.startsWith("79")
            .booleanOrFalse()

        // Проверка заполнения полей имени
        val nameRegex = Regex("([^\\p{L}\\p{N}]){2,}")
        val isFirstNameNotFilled = state.orderRegistration?.props?.find {
            it.code == "first_name"
        }?.value?.let { nameRegex.containsMatchIn(it) }.isFalse()
        val isLastNameNotFilled = state.orderRegistration?.props?.find {
            it.code == "last_name"
        }?.value?.let { nameRegex.containsMatchIn(it) }.isFalse()

        // Проверка, заполнили ли мы поле email
        val email = state.orderRegistration?.props?.find {
            it.code == "email"
        }?.value
        val emailRegex = email.isValidEmailRegex()

        // Проверка, заполнили ли мы полностью данные покупателя
        val isPersonalDataNotFilled = !state.personalDataIsFilled ||
                !isFirstNameNotFilled || !isLastNameNotFilled || !emailRegex

        // Проверка, выбрали ли мы пвз для самовывоза
        val mePick =
            state.servicesState.whichDeliverySelected != null ||
                    state.orderRegistration?.delivery?.current?.type != null ||
                    state.orderRegistration?.delivery?.available?.other != null

        when {
            addressNotFilled ||
                    !mePick -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.AddressError
                    )
                }
            }
            deliveryQuotesNotFilled -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.QuoteDeliveryNotFound,
                        servicesState = state.servicesState.copy(
                            isDeliveryQuotasErrorVisible = true,
                            deliveryQuotasErrorText = resourceManager.getString(R.string.order_registration_quote_delivery_select_error)
                        )
                    )
                }
            }
            serviceQuotesNotFilled -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.QuotaServiceNotFound,
                        servicesState = state.servicesState.copy(
                            isAssemblyQuotasErrorVisible = true,
                            assemblyQuotasErrorText = resourceManager.getString(R.string.order_registration_quote_select_error)
                        )
                    )
                }
            }
            paymentMethodNotFilled -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.PaymentMethodError
                    )
                }
            }
            isLegalCheckoutNotFull -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.FillEntityDataError
                    )
                }
                // Also flags the payment state when a required legal prop is empty or has the
                // wrong length.
                fullDataError()
            }
            isPersonalDataNotFilled -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.PersonalDataNotFilled
                    )
                }
                // Also marks the empty required text fields as errors.
                highlightUnfilledRequiredProps()
            }
            isPhoneNotFilled -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.PhoneNotValid
                    )
                }
            }
            state.isLegalWithoutPayments -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.UnavailablePaymentMethodError
                    )
                }
            }
            else -> {
                mutableState.update {
                    it.copy(orderingState = OrderingState.Success)
                }
                // Called after orderingState is Success, so the order path starts from a clean
                // state.
                onFillData()
            }
        }
    }

    fun trackMessage(msg: String) {
        analytics.sendMessageEvent(msg)
    }

    // Builds the readiness request from the JSON given by PaymentsUtil. When that is null, nothing
    // is asked. Task listeners added without an executor run on the main thread.
    fun checkGooglePayReady(paymentsClient: PaymentsClient) {
        PaymentsUtil.getIsReadyToPayRequest()?.toString()?.let {
            IsReadyToPayRequest.fromJson(it)
        }?.let { request ->
            val completedTask = paymentsClient.isReadyToPay(request)
            completedTask.addOnCompleteListener { task ->
                onGooglePayReadyChecked(task)
            }
        }
    }

    fun trackCheckoutView() {
        analytics.sendCheckoutViewEvent()
    }

    // The status callback runs when the coroutine completes, after the status check starts and a
    // 300 ms delay, or when it is cancelled.
    fun checkSamsungAndSberPay(status: () -> Unit) {
        viewModelScope.launch {
            samsungPayService.checkSamsungPayStatus { isAvailable ->
                mutableState.update { it.copy(samsungPayStatus = isAvailable) }
            }
            delay(300L)
        }.invokeOnCompletion { status() }
    }

    fun restartSamsungPayIfNeeded() {
        // Registers again only when a payment is marked started and no listener is attached.
        if (mutableState.value.isSamsungPayStarted && !samsungPayService.hasTransactionListener) {
            samsungPayService.registerTransactionListener()
        }
    }

    fun cancelSamsungPay() {
        samsungPayService.clearTransactionListener()
    }

    fun trackCheckoutPageOpened() {
        analytics.trackPageIncrement(PageType.Checkout, true)
    }

    // A stored cashless file selects the file path with the file's id; otherwise the regular
    // checkout runs. isPickup is passed on as their success argument.
    fun checkoutOrderRegistration(msg: String, isPickup: Boolean) {
        analytics.sendOrderRegistrationEvent(0, true)
        validateCheckoutData {
            mutableState.value.paymentState.cashlessFileModel?.let { cashlessFile ->
                checkoutPaymentCashless(
                    cashlessFile.id.toString(),
                    msg,
                    isPickup,
                )
            } ?: checkout(msg, isPickup)
        }
    }

    fun releaseSamsungPay() {
        samsungPayService.openUpdatePage()
    }

    fun openPublicOffer(url: String) {
        val title = resourceManager.getString(R.string.cart_public_offer)
        // Legal entities always get the B2B offer instead of the passed one
        val urlOffer = if (state.value.orderRegistration?.userType == UserType.LEGAL) {
            "https://store.example/legal/b2b"
        } else {
            url
        }
        router.navigateTo(screens.toUrlWebScreen(title, urlOffer, true, false))
    }

    fun trackField(fieldCode: String) {
        analytics.trackCheckoutField(fieldCode)
    }

    // A write-off of 0 is sent together with the card number.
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
        if (couponUsed.not()) {
            analytics.trackPromoView(promoName)
            couponUsed = true
        }
    }

    fun setChecked(isChecked: Boolean) {
        // For example, starting from null, true is tracked, a second true is skipped, and false is
        // tracked again.
        if (googlePayReady != isChecked) {
            analytics.trackCheckboxChanged(isChecked)
            googlePayReady = isChecked
        }
    }

    // With no bonus card in the registration, nothing changes.
    fun setBonusCardMessage(message: String) {
        mutableState.update { state ->
            state.copy(
                orderRegistration = state.orderRegistration?.copy(
                    bonusCard = state.orderRegistration.bonusCard?.copy(
                        warningText = message
                    )
                )
            )
        }
    }

    // Sends an empty coupon string, then reloads the checkout. Failures other than cancellation
    // are only logged.
    fun deleteCoupon(coupon: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("deleteCoupon: ")
            } + Dispatchers.IO
        ) {
            applyCouponUseCase.applyCoupon(currentOrderUID(), CouponRequest(coupon = ""))
            onBonusPinUpdatedCart(null)
        }
    }

    // Also makes the coupon error visible, unlike setBonusCardMessage.
    fun setCouponMessage(message: String) {
        mutableState.update { state ->
            state.copy(
                orderRegistration = state.orderRegistration?.copy(
                    coupon = state.orderRegistration.coupon?.copy(
                        warningText = message
                    )
                ),
                isVisibleCouponError = true
            )
        }
    }

    // Takes the code out of the counted legal props and recomputes the flag. For example, removing
    // "inn" when it is required makes cashlessPropsIsFilled false.
    fun removeOptionalProp(propsCode: String) {
        appliedPropsCodes.remove(propsCode)
        mutableState.update {
            it.copy(
                cashlessPropsIsFilled = areRequiredPropsFilled()
            )
        }
    }

    // Takes the code out of the counted buyer props and recomputes personalDataIsFilled from
    // filledCodes.
    fun removeOpenedProp(propsCode: String) {
        filledCodes.remove(propsCode)
        mutableState.update {
            it.copy(
                personalDataIsFilled = areRequiredPropsFilled2()
            )
        }
    }

    // Deletes the file on the back end, drops the card from the legal payment and reloads.
    // Failures other than cancellation are only logged.
    fun removePaymentFile(fileId: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("removePaymentFile: ")
            } + Dispatchers.IO
        ) {
            deleteFileUseCase.deleteFile(fileId)
            applyLegalProfile(null)
            onBonusPinUpdatedCart(null)
        }
    }

    fun resetCheckoutState() {
        mutableState.update {
            it.copy(
                checkoutState = CheckoutState.Success
            )
        }
    }

    // The comment field goes to the comment endpoint. Any other field goes to the user-data update
    // with a one-entry map.
    fun updateTextField(
        textFieldType: DataTextFieldItem.TextFieldType?,
        newPropCode: String,
        newPropValue: String,
        showLoading: Boolean,
        isLegalProfile: Boolean
    ) {
        if (textFieldType == DataTextFieldItem.TextFieldType.Comment) {
            changeCommentBff(newPropValue)
        } else {
            updateProps(mapOf(newPropCode to newPropValue), showLoading, isLegalProfile)
        }
    }

    // Reloads the whole checkout and applies it on Main, keeping the picked quota dates and
    // clearing the pickup point. Failures other than cancellation are only logged.
    fun getOrderRegistration() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("getOrderRegistration: ")
            } + Dispatchers.IO
        ) {
            val model = getCheckoutUseCase.getCheckout().toOrderRegistrationUiModel()
            withContext(Dispatchers.Main) {
                applyOrderModel(
                    orderRegistrationUiModel = model,
                    pvzModel = null,
                    isNeedClearQuotas = false
                )
            }
        }
    }

    // Writes the typed query into the current payment's "company" prop at once, then again when
    // the suggestions arrive. An empty answer sets suggestionsEmptyError.
    fun getSuggestions(query: String) {
        mutableState.update {
            it.copy(
                orderRegistration = applyCompanyToPayment(
                    orderRegistrationUiModel = it.orderRegistration,
                    companyName = query
                )
            )
        }
        // Cancels the previous lookup so an older, slower answer cannot overwrite a newer one.
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("getSuggestions: ")
            } + Dispatchers.IO
        ) {
            entitySuggestionsUseCase.getEntitySuggestions(query).blockingGet().let { withContext(Dispatchers.Main) {
                    mutableState.update { state ->
                        state.copy(
                            orderRegistration = applyCompanyToPayment(
                                orderRegistrationUiModel = state.orderRegistration,
                                companyName = query
                            ),
                            paymentState = state.paymentState.copy(suggestions = it, suggestionsEmptyError = it.isEmpty())
                        )
                    }
            } }
        }
    }

    // The card goes onto the legal payment before updateLegalProfile reads the registration from
    // state, and only then is the checkout reloaded. Failures other than cancellation are only
    // logged.
    fun uploadPaymentFile(fileAsPart: MultipartBody.Part) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("uploadPaymentFile: ")
            } + Dispatchers.IO
        ) {
            applyLegalProfile(uploadFileUseCase.uploadFile(fileAsPart).toLegalProfileCardUi())
            updateLegalProfile(mutableState.value.orderRegistration, currentOrderUID())
            onBonusPinUpdatedCart(null)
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
            // The product list is sent only when a productId is given, otherwise null.
            selectServiceUseCase.selectService(
                currentOrderUID(),
                ServiceRequest(
                    ServiceRequest.Service(
                        id = serviceId,
                        isSelected = isSelected,
                        product = productId?.let { listOf(ServiceRequest.Service.Product(it)) }
                    )
                )
            )
            onBonusPinUpdatedCart(null)
        }
    }

    // The back-end request runs in the background, while the checkbox and the policy flags change
    // at once.
    fun onCheckedToggled(isChecked: Boolean) {
        needGenerateBonusCard(isChecked)
        setOptionChecked(isChecked)
        updateBonusCardChecks()
    }

    // Clears the change listener before setting a new one. The string "ARG_UPDATED_CART" reloads.
    // Order models go to applyOrderRegistration, which skips the quota clearing of
    // applyOrderModel. A SelectedPvz is applied with its point, an address opens delivery editing,
    // and anything else is ignored.
    fun initListeners() {
        resultListener = router.setResultListener("ARG_UPDATED_CART") { result ->
            onBonusPinUpdatedCart(result)
        }
        bonusPinResultListener = router.setResultListener("ARG_BONUS_PIN_UPDATED_CART") { result ->
            onBonusPinUpdatedCart(result)
        }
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
                    item.orderRegistrationUiModel?.let {
                        applyOrderModel(it, item)
                    }
                }

                is AddressNewUi -> openDeliveryEdit(item)
            }
        }
    }

    // Sends only the coupon text. The answer's warning is applied on Main, then the whole checkout
    // is reloaded.
    fun setCoupon(applyType: String, coupon: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("setCoupon: ")
            } + Dispatchers.IO
        ) {
            val response = applyCouponUseCase.applyCoupon(currentOrderUID(), CouponRequest(coupon = coupon))
            withContext(Dispatchers.Main) { applyCouponResponse(response.toOrderRegistrationUiModel()) }
            onBonusPinUpdatedCart(null)
        }
    }

    // Marks the date as changed. validateCheckoutData treats a changed date as not filled until
    // setTimeQuota clears the flag.
    fun setSlotDate(date: String, isServicesSlot: Boolean) {
        mutableState.update {
            it.copy(
                servicesState = when (isServicesSlot) {
                    true -> it.servicesState.copy(
                        serviceDateQuota = date,
                        isServiceQuoteChanged = true
                    )
                    false -> it.servicesState.copy(
                        deliveryDateQuota = date,
                        isDeliveryQuoteChanged = true
                    )
                }
            )
        }
    }

    // Only paymentId is sent, and the reload brings back the new payment. Failures other than
    // cancellation are only logged.
    fun setPayMethod(paymentId: String, receiptType: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("setPayMethod: ")
            } + Dispatchers.IO
        ) {
            selectPaymentUseCase.selectPayment(currentOrderUID(), paymentId)
            onBonusPinUpdatedCart(null)
        }
    }

    // The limit is passed on as a Double.
    fun openBonusScreen(
        haveCoupon: Boolean,
        bonusesForBuy: Int,
        maxSumForBonusPay: Int
    ) {
        router.navigateTo(
            screens.toBonusPayScreen(haveCoupon, bonusesForBuy, maxSumForBonusPay.toDouble())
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

    // Opens the gift card screen with the recovered order id, or an empty string when none.
    fun openRecoveredOrder() {
        val orderNumber = mutableState.value.orderRegistration?.cartRecover?.orderId ?: ""
        router.navigateTo(screens.toAddGiftCardScreen(orderNumber))
    }

    fun setTimeQuota(
        slot: SlotUiModel.Slot,
        isServicesSlot: Boolean
    ) {
        // An assembly slot is sent to the service endpoint as relatedSlotId, and a delivery slot
        // to the delivery endpoint as deliverySlotId.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                if (throwable !is CancellationException) throwable.printError("setTimeQuota: ")
            } + Dispatchers.IO
        ) {
            if (isServicesSlot) {
                selectServiceUseCase.selectService(
                    currentOrderUID(),
                    ServiceRequest(ServiceRequest.Service(relatedSlotId = slot.id))
                )
            } else {
                selectDeliveryUseCase.selectDelivery(
                    currentOrderUID(),
                    DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliverySlotId = slot.id))
                )
            }
            // The slot taken, the date picked for it no longer waits for its time: the order's slot is the one picked.
            mutableState.update {
                it.copy(servicesState = if (isServicesSlot) it.servicesState.copy(isServiceQuoteChanged = false) else it.servicesState.copy(isDeliveryQuoteChanged = false))
            }
            onBonusPinUpdatedCart(null)
        }
    }

    // Codes registered through addRequiredProps. While it is empty, containsAll is true, so any
    // addFilledProps call sets personalDataIsFilled.
    private val requiredProps = mutableSetOf<String>()

    fun putProps(props: Map<String, String>) {
        // Writes into the current arrayProps in place, so "inn" becomes "props_inn" without the
        // flow emitting.
        props.forEach {
            val newKey = "props_${it.key}"
            mutableState.value.arrayProps[newKey] = it.value
        }
    }

    fun navigateToStart() {
        router.navigateTo(screens.toProfileScreen())
    }

    // Resets the shared basket to 0 items with the order sum as its price, then opens the thanks
    // screen. The screen gets the fetched one-click info and a purchase model derived from it, not
    // completePurchase.
    fun completeOrder(orderModel: BaseOrderUiModel?, showSelectPaymentDialog: Boolean = false) {
        basketGlobalModel.count = 0
        // orderSum is narrowed to Int, and a missing order gives 0.
        basketGlobalModel.totalPrice = orderModel?.orderSum?.toInt() ?: 0
        viewModelScope.launch {
            sharedDataNotifier.emit(basketGlobalModel)
        }
        router.navigateTo(
            screens.toThanksForOrderScreen(
                clickModel = mutableState.value.oneClickInfo,
                modelTrackCompletePurchase = mutableState.value.oneClickInfo?.toModelTrackCompletePurchase(),
                phone = mutableState.value.getPhone(),
                showSelectPaymentDialog = showSelectPaymentDialog
            )
        )
    }

    // Shows the bottom delivery error with the given text.
    fun showServicesError(message: String) {
        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    isDeliveryBottomErrorVisible = true,
                    deliveryBottomErrorText = message
                )
            )
        }
    }

    // Shows the top delivery message with the given text.
    fun showServicesInfo(message: String) {
        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    isDeliveryTopErrorVisible = true,
                    deliveryTopErrorText = message
                )
            )
        }
    }

    // Defaults to the stored oneClickInfo. isOrderPaid marks the init holder's order-for-pay as
    // paid before the thanks screen opens with the completePurchase built by
    // trackCompletePurchase.
    fun onOrderPaid(orderInfo: ByOneClickUiModel? = mutableState.value.oneClickInfo, isOrderPaid: Boolean = false) {
        couponUsed = false
        if (isOrderPaid) {
            initHolder.init?.orderForPay?.isPaid =
                true
        }
        router.navigateTo(
            screens.toThanksForOrderScreen(
                clickModel = orderInfo,
                modelTrackCompletePurchase = mutableState.value.completePurchase,
                phone = mutableState.value.getPhone(),
                selectedPvz = mutableState.value.servicesState.selectedPvz
            )
        )
    }

    // Shows the bottom service error with the given text.
    fun showPaymentError(message: String) {
        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    isServiceBottomErrorVisible = true,
                    serviceBottomErrorText = message
                )
            )
        }
    }

    // Counts the code and recomputes personalDataIsFilled as whether every code in requiredProps
    // has been reported.
    fun addFilledProps(propsCode: String) {
        filledProps.add(propsCode)
        mutableState.update {
            it.copy(personalDataIsFilled = filledProps.containsAll(requiredProps))
        }
    }

    // Shows the root service notice with the given text.
    fun showServicesNotice(message: String) {
        mutableState.update {
            it.copy(
                servicesState = it.servicesState.copy(
                    isServiceRootErrorVisible = true,
                    serviceRootErrorText = message
                )
            )
        }
    }

    fun addRequiredProps(propsCode: String) {
        requiredProps.add(propsCode)
    }

    // Opens the auth screen with the checkout promo code origin.
    fun openPromoCodeScreen() {
        router.navigateTo(
            AuthScreens.authScreen(
                whereFrom = SelectorMethods.CHECKOUT_PROMOCODE
            )
        )
    }

    // Fills the company props locally and hides the suggestions. It then sends the five values
    // through the legal-profile path of updateProps with loading shown. The values are also kept
    // in propsEntity for checkoutPaymentCashless.
    fun applyEntitySuggestion(suggestion: EntitySuggestion) {
        mutableState.update {
            it.copy(
                orderRegistration = fillCompanyProps(it.orderRegistration, suggestion),
                paymentState = it.paymentState.copy(
                    suggestions = null,
                    suggestionsEmptyError = false
                )
            )
        }

        val entityProps = mapOf(
            "company" to suggestion.fullName,
            "company_adr" to suggestion.unrestrictedAddress,
            "company_ogrn" to suggestion.ogrn,
            "inn" to suggestion.inn,
            "kpp" to suggestion.kpp
        )

        updateProps(entityProps, showLoading = true, isLegalProfile = true)
        // Written in place into the current state's map. updateProps has already launched its
        // request by then.
        mutableState.value.propsEntity.putAll(entityProps)
    }

    fun trackCheckoutAction() = analytics.trackCheckoutAction()

    // Both defaults let the screen place an order without arguments. success ends up as the
    // isPickup of checkoutOrderRegistration.
    fun makeOrder(msg: String = "", success: Boolean = true) = checkoutOrderRegistration(msg, success)

    // The counterpart of removeOptionalProp: a filled legal-entity prop is counted and the bar
    // button recomputed.
    fun addCashlessProp(propsCode: String) {
        appliedPropsCodes.add(propsCode)
        // Recomputes cashlessPropsIsFilled right after counting the code.
        mutableState.update { it.copy(cashlessPropsIsFilled = areRequiredPropsFilled()) }
    }

    // The counterpart of removeOpenedProp for the buyer's own props.
    fun addPersonalData(propsCode: String) {
        filledCodes.add(propsCode)
        // Recomputes personalDataIsFilled from filledCodes right after counting the code.
        mutableState.update { it.copy(personalDataIsFilled = areRequiredPropsFilled2()) }
    }

    fun openGiftCards() {
        router.navigateTo(screens.toGiftScreen())
    }

    companion object Companion

    // Several parameter names differ from the constructor's, such as entitySuggestions and
    // checkout. Every argument is therefore passed by name to keep the pairing explicit.
    class CheckoutViewModelFactory(
        private val router: Router,
        private val entitySuggestions: GetEntitySuggestionsUseCase,
        private val getOrderInfoUseCase: GetOrderInfoUseCase,
        private val payWithGooglePay: PayWithGooglePayUseCase,
        private val payWithSamsungPay: PayWithSamsungPayUseCase,
        private val checkout: GetCheckoutUseCase,
        private val selectDelivery: SelectDeliveryUseCase,
        private val selectPayment: SelectPaymentUseCase,
        private val selectService: SelectServiceUseCase,
        private val orderConfirm: OrderConfirmUseCase,
        private val registerCheckoutSession: RegisterCheckoutSessionUseCase,
        private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
        private val changeUserDataUseCase: ChangeUserDataUseCase,
        private val needGenerateBonusCard: NeedGenerateBonusCardUseCase,
        private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
        private val uploadFileUseCase: UploadFileUseCase,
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
        private val sharedDataNotifier: SharedDataNotifier<BasketGlobalModel>,
        private val itemSelectionResult: ItemSelectionResult,
        private val bonusCardPolicyChecks: BonusCardPolicyChecks,
        private val samsungPayService: SamsungPayService,
        private val cartRepository: CartRepository,
        private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
        private val screens: Screens
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class throws IllegalArgumentException, so the cast to T below only ever
            // sees CheckoutViewModel.
            require(modelClass == CheckoutViewModel::class.java)
            return CheckoutViewModel(
                router = this.router,
                entitySuggestionsUseCase = this.entitySuggestions,
                getOrderInfoUseCase = this.getOrderInfoUseCase,
                payWithGooglePayUseCase = this.payWithGooglePay,
                payWithSamsungPayUseCase = this.payWithSamsungPay,
                getCheckoutUseCase = this.checkout,
                selectDeliveryUseCase = this.selectDelivery,
                selectPaymentUseCase = this.selectPayment,
                selectServiceUseCase = this.selectService,
                orderConfirmUseCase = this.orderConfirm,
                registerCheckoutSessionUseCase = this.registerCheckoutSession,
                uiErrorHandler = this.uiErrorHandler,
                errorHandler = this.errorHandler,
                resourceManager = this.resourceManager,
                analytics = this.analytics,
                preferenceStorage = this.preferenceStorage,
                initHolder = this.initHolder,
                basketGlobalModel = this.basketGlobalModel,
                itemSelectionResult = this.itemSelectionResult,
                sharedDataNotifier = this.sharedDataNotifier,
                bonusCardPolicyChecks = this.bonusCardPolicyChecks,
                samsungPayService = this.samsungPayService,
                cartRepository = this.cartRepository,
                unpaidOrderRegistrar = this.unpaidOrderRegistrar,
                writeOffBonusesUseCase = this.writeOffBonusesUseCase,
                changeUserDataUseCase = this.changeUserDataUseCase,
                needGenerateBonusCardUseCase = this.needGenerateBonusCard,
                updateLegalProfileUseCase = this.updateLegalProfileUseCase,
                uploadFileUseCase = this.uploadFileUseCase,
                deleteFileUseCase = this.deleteFileUseCase,
                applyCouponUseCase = this.applyCouponUseCase,
                changeCommentUseCase = this.changeCommentUseCase,
                screens = this.screens
            ) as T
        }

        // Builder whose names differ again: errorHandler here is the UiErrorHandler and
        // generalErrorHandler the ErrorHandlerImpl. prefs, basketCountNotifier and
        // itemSelectionAddress map to preferenceStorage, sharedDataNotifier and
        // itemSelectionResult.
        class Factory(
            private val router: Router,
            private val getEntitySuggestionsUseCase: GetEntitySuggestionsUseCase,
            private val getOrderInfoUseCase: GetOrderInfoUseCase,
            private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
            private val payWithSamsungPayUseCase: PayWithSamsungPayUseCase,
            private val getCheckoutUseCase: GetCheckoutUseCase,
            private val selectDeliveryUseCase: SelectDeliveryUseCase,
            private val selectPaymentUseCase: SelectPaymentUseCase,
            private val selectServiceUseCase: SelectServiceUseCase,
            private val orderConfirmUseCase: OrderConfirmUseCase,
            private val registerSessionUseCase: RegisterCheckoutSessionUseCase,
            private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
            private val changeUserDataUseCase: ChangeUserDataUseCase,
            private val needGenerateBonusCardUseCase: NeedGenerateBonusCardUseCase,
            private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
            private val uploadFileUseCase: UploadFileUseCase,
            private val deleteFileUseCase: DeleteFileUseCase,
            private val applyCouponUseCase: ApplyCouponUseCase,
            private val changeCommentUseCase: ChangeCommentUseCase,
            private val errorHandler: UiErrorHandler,
            private val generalErrorHandler: ErrorHandlerImpl,
            private val resourceManager: ResourceManager,
            private val analytics: Analytics,
            private val prefs: PreferenceStorage,
            private val initHolder: InitHolder,
            private val basketGlobalModel: BasketGlobalModel,
            private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
            private val itemSelectionAddress: ItemSelectionResult,
            private val bonusCardPolicyChecks: BonusCardPolicyChecks,
            private val samsungPayService: SamsungPayService,
            private val cartRepository: CartRepository,
            private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
            private val screens: Screens
        ) {

            // Each call creates a new factory holding the same dependency instances.
            fun build() =
                CheckoutViewModelFactory(
                    router = router,
                    entitySuggestions = getEntitySuggestionsUseCase,
                    getOrderInfoUseCase = getOrderInfoUseCase,
                    payWithGooglePay = payWithGooglePayUseCase,
                    payWithSamsungPay = payWithSamsungPayUseCase,
                    checkout = getCheckoutUseCase,
                    selectDelivery = selectDeliveryUseCase,
                    selectPayment = selectPaymentUseCase,
                    selectService = selectServiceUseCase,
                    orderConfirm = orderConfirmUseCase,
                    registerCheckoutSession = registerSessionUseCase,
                    uiErrorHandler = errorHandler,
                    errorHandler = generalErrorHandler,
                    resourceManager = resourceManager,
                    analytics = analytics,
                    preferenceStorage = prefs,
                    initHolder = initHolder,
                    basketGlobalModel = basketGlobalModel,
                    itemSelectionResult = itemSelectionAddress,
                    sharedDataNotifier = basketCountNotifier,
                    bonusCardPolicyChecks = bonusCardPolicyChecks,
                    samsungPayService = samsungPayService,
                    cartRepository = cartRepository,
                    unpaidOrderRegistrar = unpaidOrderRegistrar,
                    writeOffBonusesUseCase = writeOffBonusesUseCase,
                    changeUserDataUseCase = changeUserDataUseCase,
                    needGenerateBonusCard = needGenerateBonusCardUseCase,
                    updateLegalProfileUseCase = updateLegalProfileUseCase,
                    uploadFileUseCase = uploadFileUseCase,
                    deleteFileUseCase = deleteFileUseCase,
                    applyCouponUseCase = applyCouponUseCase,
                    changeCommentUseCase = changeCommentUseCase,
                    screens = screens
                )
        }
    }
}
