package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Router
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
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
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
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
    private val screens: Screens
) : ViewModel() {

    // Empty, but it still makes CheckoutViewModel.Companion a valid receiver for extension
    // functions and properties.
    companion object Companion

    // ViewModelProvider calls create only when its store has no CheckoutViewModel under the
    // requested key. While that entry lives, the dependencies held here are not used again, even
    // if this factory is handed new ones.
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
        private val sharedDataNotifier: SharedDataNotifier,
        private val itemSelectionResult: ItemSelectionResult,
        private val bonusCardPolicyChecks: BonusCardPolicyChecks,
        private val samsungPayService: SamsungPayService,
        private val cartRepository: CartRepository,
        private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
        private val screens: Screens
    ) : ViewModelProvider.Factory {

        // The cast to T is unchecked because T is erased at runtime. The suppression is sound only
        // while the require below pins modelClass to CheckoutViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Fails with IllegalArgumentException when asked for any other ViewModel class. This
            // check is the only thing that makes the cast to T below hold, so it has to stay
            // before the construction.
            require(modelClass == CheckoutViewModel::class.java)
            // All arguments are passed by name, so their order here need not follow the
            // constructor. Several factory fields use names that differ from the matching
            // parameter, for example entitySuggestions becomes entitySuggestionsUseCase and
            // checkout becomes getCheckoutUseCase.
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

        // Builder layer with its own parameter names, which build() maps onto the factory. The
        // name errorHandler means a UiErrorHandler here but an ErrorHandlerImpl in the factory and
        // the view model. generalErrorHandler is the one that becomes errorHandler. The compiler
        // rejects a swap of the two because their types differ. prefs, basketCountNotifier and
        // itemSelectionAddress become preferenceStorage, sharedDataNotifier and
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
            private val basketCountNotifier: SharedDataNotifier,
            private val itemSelectionAddress: ItemSelectionResult,
            private val bonusCardPolicyChecks: BonusCardPolicyChecks,
            private val samsungPayService: SamsungPayService,
            private val cartRepository: CartRepository,
            private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
            private val screens: Screens
        ) {

            // Each call returns a new CheckoutViewModelFactory, but every one of them holds the
            // same dependency instances passed to this Factory. Anything stateful among them, such
            // as basketGlobalModel or itemSelectionResult, is therefore shared by every view model
            // these factories create.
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
