package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ApplyCouponUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeUserDataUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.DeleteFileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.NeedGenerateBonusCardUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.OrderConfirmUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.RegisterCheckoutSessionUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectServiceUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UploadFileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isNullOrZero
import ru.telbevia.core_ui.isTrue
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.ChangeOrderUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class CheckoutViewModel(
    private val router: Router,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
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
    private val resourceManager: ResourceManager,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private val basketGlobalModel: BasketGlobalModel,
    private val sharedDataNotifier: SharedDataNotifier,
    private val screens: Screens
) : ViewModel() {

    private val mutableState = MutableStateFlow(CheckoutViewState())

    private fun applyCostInfo(checkout: OrderRegistrationUiModel) {
        // Sums item quantities, not cart lines: lines with quantities 2 and 3 give 5. A null cart
        // gives 0.
        val productsCount = checkout.cart?.sumOf { it.quantity } ?: 0

        val initCostInfo: MutableList<OrderRegistrationUiModel.CostInfo> =
            mutableListOf(
                OrderRegistrationUiModel.CostInfo(
                    name = resourceManager.getQuantityString(
                        R.plurals.checkout_products_count,
                        productsCount
                    ),
                    price = (checkout.total?.totalAmountInclInv).intOrZero()
                )
            )

        initCostInfo.add(
            OrderRegistrationUiModel.CostInfo(
                name =
                    if (checkout.total?.isDeliveryWithLifting.isTrue() || checkout.delivery.current?.type == "pickup") {
                        "Доставка"
                    } else {
                        "Доставка до подъезда"
                    },
                price = checkout.total?.deliveryAmountInclDisc.intOrZero()
            )
        )

        // Selected services come from the state's current orderRegistration, not from the checkout
        // argument, so they reflect whatever was stored before this call.
        val servicesCostInfo =
            mutableState.value.orderRegistration?.services?.serviceWithDelivery?.filter {
                it.isSelected
            }?.map {
                OrderRegistrationUiModel.CostInfo(
                    name = it.name,
                    price = it.price
                )
            } ?: emptyList<OrderRegistrationUiModel.CostInfo>()

        val servicesOtherDayCostInfo =
            mutableState.value.orderRegistration?.services?.serviceOtherDay?.filter {
                it.isSelected
            }?.map {
                OrderRegistrationUiModel.CostInfo(
                    name = it.name,
                    price = it.price
                )
            } ?: emptyList<OrderRegistrationUiModel.CostInfo>()

        initCostInfo.addAll(servicesCostInfo + servicesOtherDayCostInfo)

        // Only the first cost entry with the coupon or bonus label is copied from the server list.
        checkout.costInfo?.firstOrNull {
            it.name == "Скидка по купону-промокоду" || it.name == "Оплата бонусами"
        }?.let(initCostInfo::add)

        // Zero or null amounts add no line, so unused bonuses, coupons and gift cards stay hidden.
        if (!checkout.total?.loyaltyWriteOff.isNullOrZero()) {
            initCostInfo.add(
                OrderRegistrationUiModel.CostInfo(
                    name = "Оплата бонусами",
                    price = checkout.total?.loyaltyWriteOff.intOrZero()
                )
            )
        }

        if (!checkout.total?.couponDiscount.isNullOrZero()) {
            initCostInfo.add(
                OrderRegistrationUiModel.CostInfo(
                    name = "Скидка по купону-промокоду",
                    price = checkout.total?.couponDiscount.intOrZero()
                )
            )
        }

        if (!checkout.total?.giftCardWriteOff.isNullOrZero()) {
            initCostInfo.add(
                OrderRegistrationUiModel.CostInfo(
                    name = "Подарочная карта",
                    price = checkout.total?.giftCardWriteOff.intOrZero()
                )
            )
        }

        // The rows are rebuilt from scratch on each call, while the total is taken from the
        // checkout as given.
        mutableState.update {
            it.copy(
                items = initCostInfo,
                totalCost = checkout.totalCost
            )
        }
    }

    private fun setCardValidate(cardNumber: String, writeOffQuantity: Int) {
        // Failures are handled on the main thread
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) {
                getOrderRegistration()
            }
        }
        // onCompletion runs whether the flow finishes or throws, so the checkout is reloaded in
        // both cases. The handler also reloads on the main thread after a failure.
        viewModelScope.launch(errorHandler + Dispatchers.b()) {
            writeOffBonusesUseCase(cardNumber, writeOffQuantity)
                .onCompletion {
                    getOrderRegistration()
                }
                .collect {}
        }
    }

    private fun setDeliveryType(type: String) {
        // Failures are handled on the main thread
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) {
                getOrderRegistration()
            }
        }
        viewModelScope.launch(errorHandler + Dispatchers.b()) {
            // If no delivery type has this code, nothing is sent and no reload happens.
            val delivery =
                mutableState.value.orderRegistration?.delivery?.types?.firstOrNull {
                    it.code == type
                }
            delivery?.let {
                selectServiceUseCase(delivery)
                    .onCompletion {
                        getOrderRegistration()
                    }
                    .collect{}
            }
        }
    }

    /**
     * A prop counts only if it is required and not blank, and, when a length is set, matches it
     * exactly. For example, length 10 with value "12345" is skipped. Returns null when props is
     * null.
     */
    private fun applyLegalProps(props: List<OrderRegistrationUiModel.Props>?): Unit? =
        props?.forEach { props ->
            val isLengthCorrect =
                props.length == null || props.value.length == props.length
            if (props.value.isNotBlank().and(props.required.and(isLengthCorrect))) {
                addPendingPropsCode(props.code)
            }
        }

    /**
     * Uses the same acceptance rule as applyLegalProps, but records the code as applied rather
     * than pending.
     */
    private fun applyOrderProps(props: List<OrderRegistrationUiModel.Props>?): Unit? =
        props?.forEach { props ->
            val isLengthCorrect =
                props.length == null || props.value.length == props.length
            if (props.value.isNotBlank().and(props.required.and(isLengthCorrect))) {
                addAppliedPropsCode(props.code)
            }
        }

    private fun launchYandexPay(paymentUrl: String) {
        viewModelScope.launch {
            getSharedEvents.emit(CheckoutUiAction.LaunchYandexPay(paymentUrl))
        }
    }

    private fun applyProps(props: List<OrderRegistrationUiModel.Props>) {
        // Keys have the form "props_<code>". A later prop with the same code overwrites the
        // earlier value.
        val arrayMap: HashMap<String, String> = hashMapOf()
        props.forEach { props ->
            arrayMap["props_${props.code}"] = props.value
        }
        // Replaces the whole map, so a description stored earlier is dropped.
        mutableState.update {
            it.copy(arrayProps = arrayMap)
        }
    }

    private fun setDescription(description: String) {
        // Writes into the current map in place, so no new state value is emitted.
        mutableState.value.arrayProps["description"] = description
    }

    private fun openDeliveryEdit(addressState: AddressNewUi) {
        val idCheckout =
            mutableState.value.servicesState.checkoutId
        val cartId =
            mutableState.value.orderRegistration?.cartRecover?.orderId
        // isDelivery is always false on this path. The cart id is null when there is no recovered
        // order.
        router.g(
            screens.toDeliveryEditScreen(
                idCheckout = idCheckout,
                addressState = addressState,
                isDelivery = false,
                cartId = cartId
            )
        )
    }

    /**
     * Any other item type triggers a full reload of the checkout.
     */
    private fun onOrderItemClick(item: Any) {
        when(item) {
            is ChangeOrderUiModel -> updateOrderRegistration(item.orderRegistrationUiModel)
            is OrderRegistrationUiModel -> updateOrderRegistration(item)
            else -> getOrderRegistration()
        }
    }

    /**
     * Other item types are ignored. Both handled types are applied with isPvzSelected set to
     * false.
     */
    private fun onOrderItemChange(item: Any) {
        when(item) {
            is ChangeOrderUiModel -> updateOrderRegistration(item.orderRegistrationUiModel, isPvzSelected = false)
            is OrderRegistrationUiModel -> updateOrderRegistration(item, isPvzSelected = false)
        }
    }
}
