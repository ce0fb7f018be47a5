/*
 * Holds the immutable screen state for checkout and derives from it the list items to show and
 * whether the order may be placed. The values in the class body are computed once when the object
 * is built, so each copy recomputes them from its constructor arguments. They mostly read from
 * orderRegistration, and the list items are built by buildCheckoutItems from that model plus the
 * services, payment and price state. canPlaceOrder gathers the personal data, delivery, service,
 * payment and legal-entity checks into one answer.
 */
package ru.telbevia.app.presentation.checkout

import ru.telbevia.app.domain.global.enums.SamsungPayStatus
import ru.telbevia.app.presentation.checkout.adapterdelegates.PaymentMethodItem
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.booleanOrTrue
import ru.telbevia.core_ui.isEmptyOrZero
import ru.telbevia.core_ui.isValidEmailRegex
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.UserType

/**
 * Private fields such as prices and cashlessPropsIsFilled are only read by the derived values and
 * canPlaceOrder below.
 */
data class CheckoutViewState(
    val checkoutState: CheckoutState = CheckoutState.Loading,
    val orderingState: OrderingState = OrderingState.Success,
    val orderRegistration: OrderRegistrationUiModel? = null,
    val baseOrder: BaseOrderUiModel? = null,
    val oneClickInfo: ByOneClickUiModel? = null,
    val arrayProps: HashMap<String, String> = hashMapOf(),
    val propsEntity: HashMap<String, String> = hashMapOf(),
    val isBonusCardPolicyChecked: Boolean = true,
    private val isVisibleCouponError: Boolean = false,
    val servicesState: ServicesState = defaultServicesState(),
    val paymentState: PaymentState = defaultPaymentState(),
    private val prices: List<OrderRegistrationUiModel.CostInfo> = emptyList(),
    val totalCost: Int = 0,
    val completePurchase: ModelTrackCompletePurchase = ModelTrackCompletePurchase(),
    val isGooglePayEnabled: Boolean = false,
    val isSamsungPayStarted: Boolean = false,
    val samsungPayStatus: SamsungPayStatus = SamsungPayStatus.NOT_SUPPORTED,
    val personalDataIsFilled: Boolean = false,
    private val cashlessPropsIsFilled: Boolean = false,
    val isCheckoutUpdate: Boolean = false,
    val isOneClick: Boolean = false,
    val showFullProgress: Boolean = false,
    val paymentStarted: Boolean = false,
) {
    /**
     * Gives an empty string when there is no registration, no "jurPerson" entry among the
     * available payments, or no card file id; isPaymentComplete treats empty as not done.
     */
    val legalProfileFileId = orderRegistration?.payment?.available
        ?.find { it.type == "jurPerson" }?.legalProfileCard?.fileId.orEmpty()
    /**
     * With no registration or a null current id, the payment counts as "onDelivery", so
     * isLegalEntityPayment is false.
     */
    val currentPaymentId = orderRegistration?.payment?.currentId ?: "onDelivery"
    val isLegalEntityPayment = currentPaymentId == "jurPerson"
    /**
     * Finds the available payment whose id equals currentId; if none matches, the gift card flag
     * is false.
     */
    private val isGiftCard = orderRegistration?.payment?.let { it.available?.find { availablePayment -> availablePayment.id == it.currentId }?.giftcard }.booleanOrFalse()
    val isCashless = OrderRegistrationUiModel.Payment.payMethodIsCashless(orderRegistration?.payment?.currentId).booleanOrTrue()

    /**
     * Only an empty list counts, so a legal user whose available list is null does not trigger
     * this block in canPlaceOrder.
     */
    val isLegalWithoutPayments = (orderRegistration?.userType == UserType.LEGAL) &&
        orderRegistration?.payment?.available?.isEmpty() == true

    private val isNewBonusCard = orderRegistration?.bonusCard?.isGetNewCard.booleanOrTrue()

    /**
     * Without a registration model there is nothing to build and the list is empty.
     */
    val items = orderRegistration?.let { buildCheckoutItems(
        it,
        isNewBonusCard,
        isVisibleCouponError,
        servicesState,
        prices,
        totalCost,
        paymentState,
        isGiftCard,
    ) }.orEmpty()

    /**
     * Passes when there is no "jurPerson" item or it has no props. Otherwise each required prop
     * must be non-empty and, if it has a length, match it exactly: a length of 10 with value
     * "12345" fails.
     */
    val isLegalProfileComplete: Boolean
        get() {
            val payerProps = items.filterIsInstance<PaymentMethodItem>().find { it.type == "jurPerson" } ?: return true
            payerProps.props ?: return true
            val requiredProps = payerProps.props.orEmpty().filter { it.required }
            val hasEmptyProps = requiredProps.any { it.value.isEmptyOrZero() }
            val hasInvalidPropLength = requiredProps.any { it.length != null && it.value.length != it.length }

            return !hasEmptyProps && !hasInvalidPropLength
        }

    fun getPhone(): String = arrayProps["props_phone"].orEmpty()

    fun canPlaceOrder(): Boolean {
        val needQuotas = servicesState.quotasRequired
        val deliverySlotSelected = orderRegistration?.delivery?.current?.selectedDeliverySlot != null && !servicesState.isDeliveryQuoteChanged
        val needService = orderRegistration?.services?.serviceSlot?.isNotEmpty().booleanOrFalse()
        val serviceSelected = orderRegistration?.services?.serviceSlot?.find { it.isSelected } != null && !servicesState.isServiceQuoteChanged
        val paymentSelected = orderRegistration?.payment?.currentId != null
        // True only when the selected available payment has at least one prop, and only then does
        // isPaymentComplete demand filled props and a legal profile file id.
        val cashlessProps = orderRegistration?.payment?.available?.find { it.isSelected }?.props?.isNotEmpty().booleanOrFalse()

        // Mobile number: "9" right after the opening bracket or a "79" prefix
        val isPhoneValid = getPhone().substringAfter("(").startsWith("9") ||
            getPhone().startsWith("79")

        val email = orderRegistration?.props?.find { it.code == "email" }?.value
        val isEmailValid = email.isValidEmailRegex()

        // Any one of three sources is enough: the services state choice, the current delivery
        // type, or an "other" available option.
        val deliveryTypeSelected = servicesState.whichDeliverySelected != null ||
            orderRegistration?.delivery?.current?.type != null ||
            orderRegistration?.delivery?.available?.other != null

        // For "+7 (912) 345" the text after "(" starts with "9", so the phone passes; with no "("
        // the check falls back to the whole string.
        val isPersonalDataFilled = isPhoneValid && this.personalDataIsFilled && isEmailValid

        // Address text is checked only for "delivery" (name) and "pickup" (description); any other
        // or null type passes.
        val isAddressComplete = when (orderRegistration?.delivery?.current?.type) {
            "delivery" -> orderRegistration?.delivery?.current?.name.isNotNullOrEmpty()

            "pickup" -> orderRegistration?.delivery?.current?.description.isNotNullOrEmpty()
            else -> true
        }

        val isPaymentComplete =
            if (cashlessProps) cashlessPropsIsFilled && legalProfileFileId.isNotEmpty() else true

        // A slot or service counts only if picked and its quote did not change, and is needed only
        // when quotas are required or service slots exist.
        return isPersonalDataFilled && deliveryTypeSelected && isAddressComplete
            && (deliverySlotSelected || !needQuotas) && (serviceSelected || !needService) && paymentSelected
            && isPaymentComplete && !isLegalWithoutPayments
    }
}
