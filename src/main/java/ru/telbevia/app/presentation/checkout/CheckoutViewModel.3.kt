package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.RegisterCheckoutSessionUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectServiceUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase
import ru.telbevia.app.presentation.utills.DateFormatter
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.orZero
import ru.telbevia.core_ui.orNo
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.localstorage_api.PreferenceStorage

class CheckoutViewModel(
    private val router: Router,
    private val entitySuggestionsUseCase: GetEntitySuggestionsUseCase,
    private val payWithGooglePayUseCase: PayWithGooglePayUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val registerCheckoutSessionUseCase: RegisterCheckoutSessionUseCase,
    private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
    private val updateLegalProfileUseCase: UpdateLegalProfileUseCase,
    private val selectServiceUseCase: SelectServiceUseCase,
    initialState: CheckoutViewState,
    private val preferenceStorage: PreferenceStorage,
) : ViewModel() {

    private val mutableState: MutableStateFlow<CheckoutViewState> = MutableStateFlow(initialState)

    private var unlockCleared: Boolean = false
    private var sessionJob: Job? = null

    private fun setOptionChecked(checked: Boolean) {
        mutableState.update { state ->
            state.copy(isBonusCardPolicyChecked = checked)
        }
    }

    /**
     * The stored value is written only after a response arrives, so a failing call leaves it
     * unchanged.
     */
    private suspend fun registerCheckoutSession() {
        val response = registerCheckoutSessionUseCase.registerCheckoutSession()
        preferenceStorage.country = response.checkoutSessionId
    }

    /**
     * Builds the complete-purchase analytics event from the current state. Missing fields become
     * empty strings, zero, false or empty lists, so a partly loaded order still produces an event.
     */
    private fun trackCompletePurchase(usedCoupon: Boolean) {
        val baseOrder = mutableState.value.baseOrder
        val orderRegistration = mutableState.value.orderRegistration
        val current = mutableState.value.orderRegistration?.delivery?.current?.selectedDeliverySlot
        // The first selected service slot counts as the pickup. With none selected, usePickup is
        // false and the pickup fields fall back.
        val availablePickup = orderRegistration?.services?.serviceSlot?.firstOrNull { it.isSelected }
        val deliveryTypes = mutableState.value.servicesState.prices
        val serviceAssortment = mutableState.value.servicesState.arrayProps
        val paymentType = mutableState.value.currentPaymentId
        // These wallet payment ids are all reported through the googlePay flag, not only Google
        // Pay.
        val isAlternatePayment = when (paymentType) {
            "samsungPay", "googlePay", "samsungPay_cb", "samsungPay_sb", "sberPay" -> true
            else -> false
        }

        // Name of the selected available payment method; null when none is selected, sent as an
        // empty string.
        val bankCardType = orderRegistration?.payment?.available?.find { it.isSelected }?.name

        // Slot ids carry their date as yyyy-MM-dd
        val deliveryDate = current?.deliverySlotId?.let { slotId ->
            "\\d{4}-\\d{2}-\\d{2}".toRegex().find(slotId)?.value.orEmpty()
        } ?: ""

        // Same extraction as the delivery date: the first yyyy-MM-dd match in the slot id, or an
        // empty string when there is no slot or no match.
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
        // oldPrice sums item old prices with nulls as zero, so old prices of 1200 and null give
        // 1200. bonusForPurchase is true only for a positive amount. The three preference lists
        // are sent only when non-empty, otherwise null.
        val trackEvent = ModelTrackCompletePurchase(
            orderId = orderInfo?.id.orEmpty(),
            itemsCount = orderInfo?.items?.size.orZero(),
            minPrice = orderRegistration?.totalCost.orZero(),
            delivery = orderRegistration?.delivery?.current?.price.orZero(),
            oldPrice = orderInfo?.items?.sumOf { it.oldPrice.orZero() }.orZero(),
            deliveryTypes = deliveryTypes.values.joinToString(),
            serviceAssortment = serviceAssortment.values.joinToString(),
            deliveryType = orderInfo?.delivery.orEmpty(),
            paymentType = bankCardType.orEmpty(),
            bonus = orderInfo?.prices?.bonus.orZero(),
            coupon = usedCoupon,
            bonusForPurchase = (orderInfo?.bonusesForPurchase.orZero() > 0),
            isBestPriceUse = orderRegistration?.cart?.any { it.isBestPrice }.booleanOrFalse(),
            parterOrder = orderRegistration?.delivery?.available?.other != null,
            googlePay = isAlternatePayment,
            delivery_date = formattedDate.orNo(),
            delivery_date_day = formattedWeekDay.orNo(),
            delivery_date_time = formattedTime.orNo(),
            pickup_date = pickupFormattedDate.orNo(),
            pickup_date_day = pickupFormattedWeekDay.orNo(),
            pickup_date_time = pickupFormattedTime.orNo(),
            useDelivery = current != null,
            usePickup = availablePickup != null,

            articuls = orderRegistration?.cart?.map { it.articul } ?: emptyList(),
            names = orderRegistration?.cart?.map { it.name } ?: emptyList(),
            deliveryStatuses = orderRegistration?.cart?.map { it.status.text } ?: emptyList(),
            categories = orderRegistration?.cart?.map { it.categoryTitle } ?: emptyList(),
            categoryTypes = orderRegistration?.cart?.map { it.categoryType.orEmpty() } ?: emptyList(),
            ids = orderRegistration?.cart?.map { it.id } ?: emptyList(),
            hasTestData = orderInfo?.hasTestData() ?: false,
            withdrawalTime = orderRegistration?.bonusCard?.data?.withdrawalTime,
            searchFrom = preferenceStorage.addresses.g0().takeIf { it.isNotEmpty() },
            fromCatalog = preferenceStorage.recentSearches.g0().takeIf { it.isNotEmpty() },
            wishlistIds = preferenceStorage.favoriteIds.g0().takeIf { it.isNotEmpty() },
            orderItemPrice = orderInfo?.items?.map { it.price } ?: emptyList(),
            isLocationGranted = preferenceStorage.isLocationGranted,

        )

        // The event is kept both in view state and in preference storage, each holding the same
        // instance.
        mutableState.update { state ->
            state.copy(
                completePurchase = trackEvent
            )
        }

        preferenceStorage.trackCompletePurchase = trackEvent
    }
}
