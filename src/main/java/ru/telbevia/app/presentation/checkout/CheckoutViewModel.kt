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

class CheckoutViewModel(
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
    private val basketCountNotifier: SharedDataNotifier,
    private val itemSelectionAddress: ItemSelectionResult,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,
    private val samsungPayService: SamsungPayService,
    private val cartRepository: CartRepository,
    private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
    private val screens: Screens,
) : ViewModel() {

    private var checkoutJob: Job? = null
    private var resultListener: ResultListenerHandler? = null
    private var isFinished = false
    private var googlePayReady: Boolean? = null

    private var isPaymentVisible: Boolean = false

    private var updateJob: Job? = null

    private val mutableState = MutableStateFlow(CheckoutViewState())
    val state: StateFlow<CheckoutViewState> = mutableState.asStateFlow()

    // There is no replay or buffer, so an event emitted while nothing is collecting is dropped,
    // and emit suspends until current collectors take it.
    private val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    // Kotlin runs initializers in declaration order, so this block runs before filledCodes,
    // appliedPropsCodes and isFirstLoad below are assigned; anything checkStatus touches
    // synchronously must not rely on those fields.
    init {
        checkStatus {}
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

    private fun fillCompanyProps(
        model: OrderRegistrationUiModel?,
        data: EntitySuggestion
    ): OrderRegistrationUiModel? {
        // A null model yields null, so callers must handle a missing registration.
        if (model == null) return null
        val currentId = model.payment.currentId
        val paymentMethod = model.payment.available.firstOrNull { it.id == currentId }
        // Only the props of the currently selected payment method are overwritten. Any code not
        // listed is cleared to "". If no method matches currentId, the model comes back unchanged.
        // The same instance is mutated and returned.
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

    private fun OrderRegistrationUiModel.Delivery.Current?.isCourierDeliveryValid(): Boolean {
        return this?.let {
            // A null receiver gives false through booleanOrFalse. Valid means type "delivery", not
            // the PEC courier id, and a non-empty name.
            it.type == "delivery" && it.id != DeliveryType.COURIER_PEC.id && !it.name.isNullOrEmpty()
        }.booleanOrFalse
    }

    private fun changeCommentBff(comment: String) {
        // The previous checkoutJob is cancelled so only the latest comment request can update the
        // state. Any other work kept in this slot is cancelled too.
        checkoutJob?.cancel()
        // The body runs on IO, so failures are handed back to Main before being handled.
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
            // Only success clears showFullProgress here. On failure, the flag is left as is unless
            // the error handler resets it.
            changeCommentUseCase(comment)
                .onFailure { it.handle() }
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

    private fun trackAnswer(value: EventValue.Answer) {
        // The location name may be null when no registration is loaded.
        analytics.trackCheckoutAnswer(
            value,
            mutableState.value.orderRegistration?.location?.name
        )
    }

    private fun trackPaymentMethod(value: String) {
        analytics.trackPaymentMethodSelected(value)
    }

    // Every required prop of the "jurPerson" payment must have been filled in.
    private fun areRequiredPropsFilled(): Boolean {
        val payment = mutableState.value.orderRegistration
            ?.payment
            ?.available
            ?.firstOrNull { it.id == "jurPerson" }
            ?: return true
        // True when there is no "jurPerson" payment, when its props are null, or when none is
        // required, because all() on an empty list is true. The codes come from appliedPropsCodes,
        // which was filled from the state at construction time, not from the current props.
        return payment.props?.filter { it.required }?.all { it.code in appliedPropsCodes } ?: true
    }

    companion object
}
