/*
 * Drives the screen that applies gift cards to an order being placed and then submits the order.
 * All screen data lives in one StateFlow of GiftCardApplyState. The init block turns the
 * registration model into an ApplyCardOrderModel and adds the card it was given. Every add or
 * remove reruns updateGiftCards, which spreads the order total over the cards in list order and
 * rewrites the gift-card cost line and the remaining total. checkout() sends the order with each
 * card's number and pin, keeps the returned order in baseOrder, and then goes either to a
 * credit-line HTML page or through getOrderInfo, which picks a payment, bank-choice, completion or
 * basket screen.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.github.terrakok.cicerone.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderRegistrationRequest
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.global.models.RequisiteGlobalModel
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mappers.BaseOrderUiModelMapper
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.CartRecover
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.QuotasServiceModel
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.GiftCardItemModel
import ru.telbevia.domain.models.presentation.GiftCardUiModel
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import kotlin.math.abs

/**
 * Receives the per-screen arguments (order model, initial card and pin, checkout info) from
 * GiftCardViewModelFactory along with the injected services; the navigation helpers below all go
 * through the shared Router.
 */
class GiftCardApplyViewModel(
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private val interactor: OrderRegistrationInteractor,
    private val orderRegModel: OrderRegistrationUiModel?,
    private val giftCard: GiftCardUiModel.Card?,
    private val giftCardPin: String,
    private val orderInfoForCheckout: OrderInfoForCheckout,
    private val requisiteGlobalModel: RequisiteGlobalModel,
    private val initHolder: InitHolder,
    private val byOneClickUiModelMapper: ByOneClickUiModelMapper,
    private val baseOrderUiModelMapper: BaseOrderUiModelMapper,
    private val prefs: PreferenceStorage
) : ViewModel() {

    /**
     * Order returned by the last successful checkout; it stays null until then.
     * buildArgumentsBundle and the order-completion navigation read it, so checkout must assign it
     * before it calls getCreditLine or getOrderInfo.
     */
    private var baseOrder: BaseOrderUiModel? = null

    private val _uiState = MutableStateFlow(GiftCardApplyState())
    val uiState = _uiState.asStateFlow()

    init {
        // The order model is built only if the state does not already hold one.
        if (uiState.value.orderModel == null) {
            _uiState.update {
                it.copy(
                    orderModel = orderRegModel?.toApplyCardOrder(),
                    orderInfoForCheckout = orderInfoForCheckout
                )
            }
        }
        // The initial card starts with balance 0 and both remaining costs equal to its amount;
        // addGiftCard then recomputes those figures against the order total.
        giftCard?.let {
            addGiftCard(
                GiftCardItemModel(
                    cardNumber = it.number,
                    cardPin = giftCardPin,
                    balance = 0,
                    remainingCost = it.amount,
                    currentRemainingCost = it.amount
                )
            )
        }
    }

    private fun getPhone(): String {
        // Reads the phone from the checkout props map and falls back to an empty string when the
        // key is absent; a present value is expected to be a String.
        return _uiState.value.orderInfoForCheckout.arrayProps[KEY_PROPS_PHONE] as String? ?: ""
    }

    private fun StateFlow<GiftCardApplyState>.containsCardNumber(cardNumber: String): Boolean {
        // Cards are treated as duplicates by card number only, so adding the same number with a
        // different pin is ignored.
        return this.value.giftCardList.any { it.cardNumber == cardNumber }
    }

    private fun List<GiftCardItemModel>.toGiftCardRequests(): List<OrderRegistrationRequest.GiftCard> {
        // Only number and pin reach the request; the balances computed for display are not sent.
        return this.map {
            OrderRegistrationRequest.GiftCard(
                cardNumber = it.cardNumber,
                cardPin = it.cardPin
            )
        }
    }

    private fun navigateToHtml(documentHtml: String, orderModel: BaseOrderUiModel) {
        router.navigateTo(ScreensImpl.htmlScreen(documentHtml, orderModel, getPhone()))
    }

    private fun navigateToOrderCompletion(
        orderModel: BaseOrderUiModel? = null,
        phone: String?,
        displayAsBankChoice: Boolean = false
    ) {
        // Navigation happens 200 ms later inside viewModelScope, so it is dropped if the ViewModel
        // is cleared before the delay ends.
        viewModelScope.launch {
            delay(200L)
            router.navigateTo(
                ScreensImpl.orderCompletionScreen(
                    orderModel,
                    phone.orEmpty(),
                    displayAsBankChoice
                )
            )
        }
    }

    private fun navigateToPayment(orderInfo: ByOneClickUiModel? = null) {
        // Builds the argument bundle only to read its two values back; the payment-URL flag
        // depends on baseOrder at the time of this call.
        val bd = buildArgumentsBundle()
        CartRecover.setRecovering(false)
        if (orderInfo != null) {
            router.navigateTo(
                ScreensImpl.paymentScreen(
                    orderInfo,
                    bd.getString(ARG_ACTIVE_PAYMENT_HELP).orEmpty(),
                    uiState.value.orderInfoForCheckout.modelCompletePurchase
                        ?: ModelTrackCompletePurchase(),
                    bd.getBoolean(ARG_PAYMENT_URL),
                    getPhone(),
                    uiState.value.orderInfoForCheckout.selectedPvz
                )
            )
        } else {
            // With no order info, the user is sent to the basket instead, which is what the
            // failure path of getOrderInfo does.
            router.navigateTo(ScreensImpl.basketScreen(getPhone()))
        }
    }

    private fun navigateToUrl(url: String, modelOrderInfo: ByOneClickUiModel?) {
        // Only the "sbp" payment type gets a title; every other type, and a null model, gives an
        // empty title.
        val title = when (modelOrderInfo?.paymentType) {
            "sbp" -> resourceManager.getString(R.string.title_choose_bank)
            else -> ""
        }
        // replaceScreen swaps the current screen rather than pushing a new one onto the back
        // stack.
        router.replaceScreen(
            ScreensImpl.bankChoiceScreen(
                title,
                url,
                modelOrderInfo,
                getPhone()
            )
        )
    }

    private fun updateGiftCards(list: List<GiftCardItemModel>) {
        // A missing order model counts as a total of 0, so every card then covers nothing and
        // keeps its full remaining cost as balance.
        val totalSum = uiState.value.orderModel?.totalCost ?: 0
        val listScreen = mutableListOf<GiftCardItemModel>()
        // Each card covers what is left of the total; a card that exceeds it keeps the rest
        var sumCounter = 0
        // sumCounter holds the covered amount as a negative running sum. Example with total 1000:
        // card A (300) is fully used and the counter becomes -300; card B (900) gives abs(-1200) >
        // 1000, so it covers 700, keeps balance 200 and the counter is set to -1000; a later card
        // C (50) covers 0 and keeps 50.
        list.forEach {
            // This branch means the card is larger than the part of the total still unpaid, which
            // is totalSum + sumCounter.
            if (abs(sumCounter - it.remainingCost) > totalSum) {
                listScreen += GiftCardItemModel(
                    cardNumber = it.cardNumber,
                    cardPin = it.cardPin,
                    balance = it.remainingCost - (totalSum + sumCounter),
                    remainingCost = it.remainingCost,
                    currentRemainingCost = totalSum + sumCounter,
                )
                // Pinning the counter at minus the total makes every following card cover 0 and
                // keep its whole remaining cost.
                sumCounter = -totalSum
            } else {
                listScreen += GiftCardItemModel(
                    cardNumber = it.cardNumber,
                    cardPin = it.cardPin,
                    balance = 0,
                    remainingCost = it.remainingCost,
                    currentRemainingCost = it.remainingCost,
                )
                // A card that fits inside the unpaid remainder is used completely.
                sumCounter -= it.remainingCost
            }
        }
        // gift card line in the order cost summary
        uiState.value.orderModel?.costInfoList?.let { list ->
            if (!list.any { it.name == "Подарочная карта" }) {
                // Adds the gift-card row to the mutable cost list at most once; the list is
                // changed in place, before the state update below.
                list.add(
                    OrderRegistrationUiModel.CostInfo(
                        "Подарочная карта",
                        0
                    )
                )
            }
            // The row's cost is set to the negative covered sum, for example -1000 in the trace
            // above.
            list.forEach {
                if (it.name == "Подарочная карта") {
                    it.cost = sumCounter
                }
            }
        }
        // The amount still to pay is the total minus the covered sum, for example 1000 + (-1000) =
        // 0.
        val updatedOrderModel = uiState.value.orderModel?.copy(
            currentTotalCost = totalSum + sumCounter
        )
        // Every recalculation also resets the error to a fresh GiftCardApplyError.
        _uiState.update {
            it.copy(
                giftCardList = listScreen,
                orderModel = updatedOrderModel,
                error = GiftCardApplyError()
            )
        }
    }

    private fun QuotasServiceModel.QuoteMapped.toQuote(): OrderRegistrationRequest.Quote {
        // Splits the interval on "-": "10:00-14:00" gives "10:00" and "14:00", and a string with
        // no dash gives the whole string for both ends.
        val firstPairTime = time.split("-").first()
        val lastPairTime = time.split("-").last()
        return OrderRegistrationRequest.Quote(
            detailService = detailService,
            date = date,
            timeFrom = firstPairTime,
            timeTo = lastPairTime,
            serviceIds = serviceIds
        )
    }

    private fun QuotasServiceModel.QuoteMapped.toQuoteFiltered(): OrderRegistrationRequest.Quote {
        val firstPairTime = time.split("-").first()
        // Only the digits of each end are compared, so "10:00" becomes "1000" and "14:00" becomes
        // "1400".
        val firstPairTimeFiltered = firstPairTime.filter { it.isDigit() }
        val lastPairTime = time.split("-").last()
        val lastPairTimeFiltered = lastPairTime.filter { it.isDigit() }

        // Takes the first quota whose detailService digits contain both ends; if none matches,
        // detailService is sent as an empty string.
        val resultDetailService = quotasList.find {
            val detailServiceFiltered = it.detailService.filter { ch -> ch.isDigit() }
            detailServiceFiltered.contains(firstPairTimeFiltered) && detailServiceFiltered.contains(
                lastPairTimeFiltered
            )
        }

        return OrderRegistrationRequest.Quote(
            detailService = resultDetailService?.detailService.orEmpty(),
            date = date,
            timeFrom = firstPairTime,
            timeTo = lastPairTime,
            serviceIds = serviceIds
        )
    }

    private fun getNotPayBnplHelp(): String {
        // Bonuses take precedence over a coupon when both are set.
        val activePaymentHelp = when {
            uiState.value.orderInfoForCheckout.haveBonuses -> NOT_PAY_BNPL_HELP_BONUS
            uiState.value.orderInfoForCheckout.haveCoupon -> NOT_PAY_BNPL_HELP_COUPON
            else -> NOT_PAY_BNPL_HELP_NO
        }

        return activePaymentHelp
    }

    private fun buildArgumentsBundle(): Bundle {
        val activePaymentHelp = getNotPayBnplHelp()
        // The flag is true when the last order has no usable paymentUrl2, and also when no order
        // has been received yet.
        val isPaymentUrl = baseOrder?.paymentUrl2.isNullOrBlank()

        return bundleOf(
            ARG_ACTIVE_PAYMENT_HELP to activePaymentHelp,
            ARG_PAYMENT_URL to isPaymentUrl
        )
    }

    private fun OrderRegistrationUiModel.toApplyCardOrder(): ApplyCardOrderModel {
        // Phone, email and name parts are looked up by prop code; a missing prop gives an empty
        // string.
        val phone = props?.firstOrNull { it.code == KEY_PHONE }?.value.orEmpty()
        val customerName = getCustomerName(this)
        val customerEmail = props?.firstOrNull { it.code == KEY_EMAIL }?.value.orEmpty()

        val deliveryName = getDeliveryName(this)
        // deliveryCost stays null when there is no current delivery.
        val deliveryCost = delivery.current?.price
        // The current delivery's name is what goes into deliveryAddress.
        val timeInterval = delivery.current?.name.orEmpty()

        // payment.currentId is compared as a string against the available payments' ids; no match
        // gives an empty payment name.
        val paymentName =
            payment.available.firstOrNull { it.id == payment.currentId.toString() }?.name.orEmpty()

        // Copied into a mutable list so updateGiftCards can add and edit the gift-card row.
        val costInfo = costInfo.orEmpty()
        return ApplyCardOrderModel(
            phoneNumber = phone,
            customerFullName = customerName,
            mail = customerEmail,
            deliveryType = deliveryName,
            deliveryCost = deliveryCost,
            deliveryAddress = timeInterval,
            paymentType = paymentName,
            costInfoList = costInfo.toMutableList(),
            totalCost = totalCost,
            currentTotalCost = totalCost
        )
    }

    /**
     * Any failure here, whether in the request, the JSON serialization or the navigation, falls
     * back to getOrderInfo with the values of the same order.
     */
    private suspend fun getCreditLine(orderModel: BaseOrderUiModel) {
        try {
            val response = interactor.getCreditLine(orderModel.orderId).await()
            // The response params are serialized with Jackson into a JSON object that is inlined
            // as the argument of CLObject.create.
            val params =
                jacksonObjectMapper().writeValueAsString(response.params)
            // This is a plain text replacement, so every "urlsuccess" in the JSON, in keys or
            // values, is rewritten.
            val paramsFormat = params.replace("urlsuccess", "URLSuccess")
            val documentHtml = """
                <html>
                    <head>
                        <meta name="viewport" content="width=device-width, initial-scale=1">
                    </head>
                    <body>
                        <script src="${response.url}" type="text/javascript" charset="utf-8"></script>
                        <input type="hidden" id="creditLine"/>
                        <script>
                            CLObject.create($paramsFormat)
                        </script>
                    </body>
                </html>
                """

            // trimIndent strips the common leading whitespace of the template before it is handed
            // to the HTML screen.
            navigateToHtml(documentHtml.trimIndent(), orderModel)
        } catch (e: Exception) {
            getOrderInfo(
                orderModel.orderId,
                orderModel.token,
                orderModel.paymentUrl2,
                orderModel,
                orderModel.orderInfo?.bonusesForNewCard
            )
        }
    }

    private fun getCustomerName(orderModel: OrderRegistrationUiModel): String {
        val lastName = orderModel.props?.firstOrNull { it.code == KEY_LAST_NAME }?.value.orEmpty()
        val firstName = orderModel.props?.firstOrNull { it.code == KEY_FIRST_NAME }?.value.orEmpty()
        // Always joins with one space, so two missing parts give a single space.
        return "$lastName $firstName"
    }

    private fun getDeliveryName(orderModel: OrderRegistrationUiModel): String {
        // The name is looked up in the delivery or pickup list that matches the current type, by
        // the current id; any other type, or no match, gives an empty string.
        return when (orderModel.delivery.current?.type) {
            "delivery" -> {
                orderModel.delivery.available.delivery.firstOrNull { it.id == orderModel.delivery.current?.id }?.name
                    ?: ""
            }

            "pickup" -> {
                orderModel.delivery.available.pickup.firstOrNull { it.id == orderModel.delivery.current?.id }?.name
                    ?: ""
            }

            else -> {
                ""
            }
        }
    }

    private suspend fun getOrderInfo(
        orderId: Long,
        token: String?,
        urlCard: String?,
        orderForPay: BaseOrderUiModel?,
        bonusesForNewCard: Long?
    ) {
        try {
            // Loads the order and maps it into the one-click UI model that the payment and
            // bank-choice screens take.
            val response =
                interactor.getOrderInfo(orderId, token).map { byOneClickUiModelMapper.toUiModel(it) }
                    .await()
            /*Если запрос удачный*/
            requisiteGlobalModel.fileModel = null
            // Carries the new-card bonuses over from the checkout response, since they are passed
            // in separately.
            response.bonusesForNewCard = bonusesForNewCard
            // For an unpaid order, the checkout token is copied on and the order is stored
            // globally as the order to pay; nothing is stored when initHolder.init is null.
            if (!response.isPaid) {
                response.token = orderForPay?.token
                initHolder.init?.orderForPay = byOneClickUiModelMapper.toDomain(response)
            }
            if (urlCard != null) {
                if (urlCard.contains("sberpay://")) {
                    navigateToOrderCompletion(baseOrder, getPhone(), true)
                } else {
                    navigateToUrl(urlCard, response)
                }
            } else {
                // Without a URL, a paid order or one with no payment time left goes to payment. A
                // null leftTime counts as 0 and takes this path.
                if (response.isPaid || (response.availablePayment?.leftTime.orZero() <= 0)) {
                    navigateToPayment(response)
                } else {
                    // Completion uses the baseOrder field, not orderForPay.
                    navigateToOrderCompletion(baseOrder, getPhone())
                }
            }
        } catch (e: Exception) {
            // On failure the URL routing stays the same but without order info, and with no URL
            // the user lands on the basket.
            if (urlCard != null) {
                if (urlCard.contains("sberpay://")) {
                    navigateToOrderCompletion(baseOrder, getPhone(), true)
                } else {
                    navigateToUrl(urlCard, null)
                }
            } else {
                navigateToPayment()
            }
        }
    }

    fun addGiftCard(giftCard: GiftCardItemModel) {
        // Duplicate numbers are ignored silently, with no state change.
        if (!_uiState.containsCardNumber(giftCard.cardNumber)) {
            val updatedList = _uiState.value.giftCardList + giftCard
            updateGiftCards(updatedList)
        }
    }

    fun removeGiftCard(giftCard: GiftCardItemModel) {
        // The list minus operator removes only the first element equal to the argument; the
        // remaining cards are then redistributed from the start.
        val updatedList = _uiState.value.giftCardList - giftCard
        updateGiftCards(updatedList)
    }

    fun navigateToCart() {
        // Returns to checkout with the original registration model and checkout info plus the
        // current card list.
        router.navigateTo(
            ScreensImpl.checkoutScreen(
                null,
                orderRegModel,
                true,
                orderInfoForCheckout,
                uiState.value.giftCardList
            )
        )
    }

    fun navigateToOrderRegistration() {
        // backTo drops screens down to the order-registration screen in the back stack.
        router.backTo(ScreensImpl.orderRegistrationScreen())
    }

    fun checkout() {
        // Shows loading and disables the error state first, so a retry also starts from this
        // state.
        _uiState.update { it.copy(isLoading = true, error = GiftCardApplyError(isEnabled = false)) }
        viewModelScope.launch {
            try {
                val orderInfoForCheckout = uiState.value.orderInfoForCheckout

                val orderRegistrationRequest = OrderRegistrationRequest(
                    orderInfoForCheckout.currentDeliveryQuota?.toQuoteFiltered(),
                    orderInfoForCheckout.currentCartQuota?.toQuote(),
                    orderInfoForCheckout.propsServiceList.orEmpty(),
                    uiState.value.giftCardList.toGiftCardRequests()
                )
                // Awaits the Rx result inside the coroutine; a failure in the request or in the
                // mapping ends up in the catch block below.
                val response = interactor.checkout(
                    orderInfoForCheckout.arrayProps,
                    orderRegistrationRequest
                )
                    .map { baseOrderUiModelMapper.toUiModel(it) }.await()

                // Must be assigned before the branch below, which reads baseOrder through the
                // navigation helpers.
                baseOrder = response

                // Clears the two stored preference values once the order has been created.
                prefs.setIntCreditGoodsList(null)
                prefs.setIntCartQuota(null)

                if (orderInfoForCheckout.paymentType == "credit") {
                    getCreditLine(response)
                } else {
                    val token = response.token
                    getOrderInfo(
                        response.orderId,
                        token,
                        response.paymentUrl2,
                        response,
                        response.orderInfo?.bonusesForNewCard
                    )
                }
                // Loading is cleared only after the navigation helper returns; both helpers catch
                // their own failures.
                _uiState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // The handler gets two callbacks: one shows the message and turns the error state
                // back on, the other retries by calling checkout() again.
                errorHandler.handleError(
                    e,
                    { msg ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = GiftCardApplyError(message = msg, isEnabled = true)
                            )
                        }
                    },
                    {
                        checkout()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Key into orderInfoForCheckout.arrayProps; the four keys below match prop codes in the
         * registration model instead.
         */
        private const val KEY_PROPS_PHONE = "props_phone"
        private const val KEY_PHONE = "phone"
        private const val KEY_EMAIL = "email"
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_FIRST_NAME = "first_name"
        /**
         * Both ARG keys exist only inside the bundle built by buildArgumentsBundle.
         */
        private const val ARG_ACTIVE_PAYMENT_HELP = "ARG_ACTIVE_PAYMENT_HELP"
        private const val ARG_PAYMENT_URL = "ARG_PAYMENT_URL"
        /**
         * The three values below are the only results of getNotPayBnplHelp and are passed to the
         * payment screen.
         */
        private const val NOT_PAY_BNPL_HELP_BONUS = "bonusCard"
        private const val NOT_PAY_BNPL_HELP_COUPON = "coupon"
        private const val NOT_PAY_BNPL_HELP_NO = "none"
    }

    /**
     * Services are injected by Dagger, while the order model, card, pin and checkout info come
     * through the assisted Factory below; each created ViewModel receives all of them unchanged.
     */
    class GiftCardViewModelFactory @AssistedInject constructor(
        private val router: Router,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val interactor: OrderRegistrationInteractor,
        @Assisted private val orderRegModel: OrderRegistrationUiModel?,
        @Assisted private val giftCard: GiftCardUiModel.Card,
        @Assisted private val giftCardPin: String,
        @Assisted private val orderInfoForCheckout: OrderInfoForCheckout,
        private val requisiteGlobalModel: RequisiteGlobalModel,
        private val initHolder: InitHolder,
        private val byOneClickUiModelMapper: ByOneClickUiModelMapper,
        private val baseOrderUiModelMapper: BaseOrderUiModelMapper,
        private val prefs: PreferenceStorage
    ) : ViewModelProvider.AndroidViewModelFactory() {

        @AssistedFactory
        interface Factory {
            /**
             * Called by the screen with its own arguments to get a factory for one
             * GiftCardApplyViewModel.
             */
            fun createViewModelFactory(
                orderRegModel: OrderRegistrationUiModel?,
                giftCard: GiftCardUiModel.Card?,
                giftCardPin: String,
                orderInfoForCheckout: OrderInfoForCheckout?
            ): GiftCardViewModelFactory
        }

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other requested class fails with IllegalArgumentException, which makes the
            // unchecked cast below hold.
            require(modelClass == GiftCardApplyViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return GiftCardApplyViewModel(
                router,
                resourceManager,
                errorHandler,
                interactor,
                orderRegModel,
                giftCard,
                giftCardPin,
                orderInfoForCheckout,
                requisiteGlobalModel,
                initHolder,
                byOneClickUiModelMapper,
                baseOrderUiModelMapper,
                prefs
            ) as T
        }
    }
}
