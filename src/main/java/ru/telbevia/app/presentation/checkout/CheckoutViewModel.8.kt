package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeCommentUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeUserDataUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.NeedGenerateBonusCardUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectServiceUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.payservices.googlepay.PaymentsUtil
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.isValidEmailRegex
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class CheckoutViewModel(
    private val router: Router,
    private val samsungPayService: SamsungPayService,
    private val resourceManager: ResourceManager,
    private val basketGlobalModel: BasketGlobalModel,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val changeUserDataUseCase: ChangeUserDataUseCase,
    private val needGenerateBonusCardUseCase: NeedGenerateBonusCardUseCase,
    private val selectServiceUseCase: SelectServiceUseCase,
    private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val changeCommentUseCase: ChangeCommentUseCase,
    private val analytics: Analytics,
) : ViewModel() {

    private val events: SharedFlow<Any> = MutableSharedFlow()
    private val mutableState = MutableStateFlow(CheckoutViewState())

    fun validateCheckoutData(onFillData: () -> Unit) {
        val state = mutableState.value

        // Проверка заполнения адреса
        val addressNotFilled = when (state.orderRegistration?.delivery?.current?.type) {
            "delivery" -> {
                // A delivery address needs a name and a pickup point needs a description. Any
                // other type skips the address check.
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
        // Cashless payment is blocked until the legal profile is complete. Other payment methods
        // ignore the profile.
        val isLegalCheckoutNotFull =
            isPaymentMethodCashless == true && !state.isLegalProfileComplete

        // Проверка на то, заполнили ли мы поле телефона
        val phone = state.orderRegistration?.props?.find {
            it.code == "phone"
        }?.value
        // A phone passes if the part before "(" starts with "9" (or the whole value does when
        // there is no "("), or if the value starts with "79". For example, "9161234567" and
        // "79161234567" both pass.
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
        val emailRegex = isValidEmailRegex(email)

        // Проверка, заполнили ли мы полностью данные покупателя
        val isPersonalDataNotFilled = !state.isPersonalDataFilled ||
                !isFirstNameNotFilled || !isLastNameNotFilled || !emailRegex

        // Проверка, выбрали ли мы пвз для самовывоза
        val mePick =
            state.servicesState.whichDeliverySelected != null ||
                    state.orderRegistration?.delivery?.current?.type != null ||
                    state.orderRegistration?.delivery?.available?.other != null

        // Only the first failing check is reported, so this order decides which error the user
        // sees. For example, a missing address hides a missing payment method until the address is
        // fixed.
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
                // Runs after the error state is set, so field validation sees FillEntityDataError
                // already in place.
                validateFullData()
            }
            isPersonalDataNotFilled -> {
                mutableState.update {
                    it.copy(
                        orderingState = OrderingState.ErrorState.PersonalDataNotFilled
                    )
                }
                // Runs after PersonalDataNotFilled is set, so the highlighted fields match the
                // reported error.
                highlightMissingFields()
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
                // The callback runs only on Success, after the state has been updated.
                onFillData()
            }
        }
    }

    fun trackMessage(msg: String) {
        analytics.sendMessageEvent(msg)
    }

    fun checkGooglePayReady(paymentsClient: PaymentsClient) {
        // If there is no ready-to-pay request, nothing is queried and onGooglePayReadyResult is
        // never called.
        PaymentsUtil.getIsReadyToPayRequest()?.toString()?.let {
            IsReadyToPayRequest.fromJson(it)
        }?.let { request ->
            val completedTask = paymentsClient.isReadyToPay(request)
            completedTask.addOnCompleteListener { task ->
                onGooglePayReadyResult(task)
            }
        }
    }

    fun trackCheckoutView() {
        analytics.sendCheckoutViewEvent()
    }

    fun checkSamsungAndSberPay(status: () -> Unit) {
        viewModelScope.launch {
            samsungPayService.checkSamsungPayStatus { isAvailable ->
                mutableState.update { it.copy(isSamsungPayAvailable = isAvailable) }
            }
            // status() is attached with invokeOnCompletion, so it also runs if viewModelScope
            // cancels the job. The delay keeps it from firing for 300 ms after the availability
            // check starts.
            delay(300L)
        }.invokeOnCompletion { status() }
    }

    fun restartSamsungPayIfNeeded() {
        // The listener is re-registered only for a started payment that has lost it, so it is
        // never registered twice.
        if (mutableState.value.isSamsungPayStarted && !samsungPayService.hasTransactionListener) {
            samsungPayService.registerTransactionListener()
        }
    }

    fun cancelSamsungPay() {
        samsungPayService.clearTransactionListener()
    }

    fun trackCheckoutPageOpened() {
        analytics.sendPageViewEvent(PageType.Checkout, true)
    }

    fun checkoutOrderRegistration(msg: String, isPickup: Boolean) {
        // The event is sent before validation, so it fires even when the order is rejected.
        analytics.sendOrderRegistrationEvent(0, true)
        validateCheckoutData {
            // An attached cashless file switches registration to the file-based path, which
            // receives the file id as a string.
            mutableState.value.paymentState.cashlessFile?.let { cashlessFile ->
                registerOrderWithFile(
                    cashlessFile.id.toString(),
                    msg,
                    isPickup,
                )
            } ?: registerOrderWithoutFile(msg, isPickup)
        }
    }

    fun releaseSamsungPay() {
        samsungPayService.openUpdatePage()
    }
}
