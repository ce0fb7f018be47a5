package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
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
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.toModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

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
    private val uiErrorHandler: UiErrorHandler,
    private val errorHandler: ErrorHandlerImpl,
    private val resourceManager: ResourceManager,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private val initHolder: InitHolder,
    private val basketGlobalModel: BasketGlobalModel,
    private val sharedDataNotifier: SharedDataNotifier,
    private val itemSelectionResult: ItemSelectionResult,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,
    private val samsungPayService: SamsungPayService,
    private val cartRepository: CartRepository,
    private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
    private val screens: Screens,
) : ViewModel() {

    private var couponUsed = false
    private val mutableState = MutableStateFlow(CheckoutViewState())
    // Prop codes the form must fill and the ones already filled. Both live only in this ViewModel
    // and are not part of the emitted state.
    private val requiredProps = mutableSetOf<String>()
    private val filledProps = mutableSetOf<String>()

    // Each key is stored with a "props_" prefix, so "inn" becomes "props_inn"; a repeated key
    // overwrites the earlier value. The map inside the current state is changed in place and no
    // new state is emitted, so collectors see it only with the next update.
    fun putProps(props: Map<String, Any?>) {
        props.forEach {
            val newKey = "props_${it.key}"
            mutableState.value.arrayProps[newKey] = it.value
        }
    }

    fun navigateToStart() {
        router.navigateTo(screens.toProfileScreen())
    }

    // The basket is reset to zero items before leaving checkout. The total comes from the order
    // sum through toInt(), or 0 when there is no order. The emit runs in a coroutine, so
    // navigation below does not wait for it.
    fun completeOrder(orderModel: BaseOrderUiModel?, showSelectPaymentDialog: Boolean = false) {
        basketGlobalModel.count = 0
        basketGlobalModel.totalPrice = orderModel?.orderSum?.toInt() ?: 0
        viewModelScope.launch {
            sharedDataNotifier.emit(basketGlobalModel)
        }
        // The phone is passed by position between two named arguments. showSelectPaymentDialog
        // arrives at the next screen as showAddGiftCardScreen.
        router.navigateTo(
            screens.toThanksForOrderScreen(
                order = mutableState.value.oneClickInfo,
                checkoutModelUi = mutableState.value.oneClickInfo?.toModelTrackCompletePurchase(),
                mutableState.value.phone,
                showAddGiftCardScreen = showSelectPaymentDialog
            )
        )
    }

    // Shows the text in the bottom error slot of the delivery block. A later call replaces the
    // text, and nothing here hides the slot again.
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

    // Uses the top slot of the delivery block, separate from the bottom one set by
    // showServicesError.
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

    // The coupon flag is cleared and the thanks screen opens whether or not the order was paid.
    // The paid mark is set only when isOrderPaid is true and both init and orderForPay are
    // non-null.
    fun onOrderPaid(orderInfo: ByOneClickUiModel, isOrderPaid: Boolean) {
        couponUsed = false
        if (isOrderPaid) {
            initHolder.init?.orderForPay?.paid =
                true
        }
        router.navigateTo(
            screens.toThanksForOrderScreen(
                order = orderInfo,
                checkoutModelUi = mutableState.value.completePurchase,
                phone = mutableState.value.phone,
                pickupPointData = mutableState.value.servicesState.selectedPvz
            )
        )
    }

    // Payment errors share the bottom slot of the service block, so a later call replaces the text
    // shown there.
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

    // Codes are kept in a set, so adding the same code twice counts once. The flag is recomputed
    // on every call.
    fun addFilledProps(propsCode: String) {
        filledProps.add(propsCode)
        mutableState.update {
            it.copy(isAllPropsFilled = isAllPropsFilled())
        }
    }

    // Uses the root slot of the service block, apart from the bottom slot used by
    // showPaymentError.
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

    // This does not recompute isAllPropsFilled, so a newly required prop affects the flag only on
    // the next addFilledProps call.
    fun addRequiredProps(propsCode: String) {
        requiredProps.add(propsCode)
    }

    // The promo code entry goes through the auth screen, and CHECKOUT_PROMOCODE tells it which
    // flow to continue.
    fun openPromoCodeScreen() {
        router.navigateTo(
            AuthScreens.authScreen(
                method = SelectorMethods.CHECKOUT_PROMOCODE
            )
        )
    }

    fun trackCheckoutView() {
        analytics.trackCheckoutView()
    }

    // Clearing the suggestion list and the load-failure flag closes the suggestion list once an
    // entity is picked.
    fun applyEntitySuggestion(suggestion: EntitySuggestion) {
        mutableState.update {
            it.copy(
                orderRegistration = fillCompanyProps(it.orderRegistration, suggestion),
                paymentState = it.paymentState.copy(
                    entitySuggestions = null,
                    loadFailed = false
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

        // The chosen entity's fields go out as a legal-profile update with a loading indicator.
        // They are then copied into propsEntity, overwriting earlier values for the same keys.
        updateProps(entityProps, showLoading = true, isLegalProfile = true)
        mutableState.value.propsEntity.putAll(entityProps)
    }

    fun trackCheckoutAction() = analytics.trackCheckoutAction()

    class CheckoutViewModelFactory(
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
        private val screens: Screens
    ) : ViewModelProvider.Factory {
    }
}
