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

internal data class CheckoutViewState(
    val checkoutState: CheckoutState = CheckoutState.Loading,
    val orderingState: OrderingState = OrderingState.Success,
    val orderRegistrationUiModel: OrderRegistrationUiModel? = null,
    val baseOrderUiModel: BaseOrderUiModel? = null,
    val orderInfo: ByOneClickUiModel? = null,
    val arrayProps: HashMap<String, String> = hashMapOf(),
    val propsEntity: HashMap<String, String> = hashMapOf(),
    val isBonusCardPolicyChecked: Boolean = true,
    private val isVisibleCouponError: Boolean = false,
    val servicesState: ServicesState = defaultServicesState(),
    val paymentState: PaymentState = defaultPaymentState(),
    private val prices: List<PricesUiModel> = emptyList(),
    val totalCost: Int = 0,
    val modelCompletePurchase: ModelTrackCompletePurchase = ModelTrackCompletePurchase(),
    val isGooglePayEnabled: Boolean = false,
    val isSamsungPayStarted: Boolean = false,
    val samsungPayStatus: SamsungPayStatus = SamsungPayStatus.NOT_SUPPORTED,
    val personalDataIsFilled: Boolean = false,
    private val cashlessPropsIsFilled: Boolean = false,
    val isCheckoutUpdate: Boolean = false,
) {
    val legalProfileFileId = orderRegistrationUiModel?.payment?.available
        ?.find { it.type == "jurPerson" }?.legalProfileCard?.fileId.orEmpty()
    val currentPaymentId = orderRegistrationUiModel?.payment?.currentId ?: "onDelivery"
    private val isGiftCard = orderRegistrationUiModel?.payment?.let { it.available?.find { availablePayment -> availablePayment.id == it.currentId }?.giftcard }.booleanOrFalse
    /**
     * A null result from payMethodIsCashless counts as cashless.
     */
    val isCashless = OrderRegistrationUiModel.Payment.payMethodIsCashless(orderRegistrationUiModel?.payment?.currentId).booleanOrTrue

    /**
     * Only an empty list counts here; a null list of available payments does not block the order.
     */
    val isLegalWithoutPayments = (orderRegistrationUiModel?.userType == UserType.LEGAL) &&
        orderRegistrationUiModel?.payment?.available?.isEmpty() == true

    /**
     * A missing bonus card is treated as a request for a new card.
     */
    private val isNewBonusCard = orderRegistrationUiModel?.bonusCard?.isGetNewCard.booleanOrTrue

    /**
     * Built once per instance, so copy() rebuilds it; empty when there is no registration model.
     */
    val items = orderRegistrationUiModel?.buildCheckoutItems(
        isNewBonusCard,
        isVisibleCouponError,
        servicesState,
        prices,
        totalCost,
        paymentState,
        isGiftCard,
    ).orEmpty()

    /**
     * Returns true when there is no "jurPerson" item or it has no props. Only required props are
     * checked, and length only where it is set: length 10 with value "12345" fails.
     */
    val isLegalProfileComplete: Boolean
        get() {
            val payerProps = items.filterIsInstance<PaymentMethodItem>().find { it.type == "jurPerson" } ?: return true
            payerProps.props ?: return true
            val requiredProps = payerProps.props.filter { it.required }
            val hasEmptyProps = requiredProps.any { isEmptyOrZero(it.value) }
            val hasInvalidPropLength = requiredProps.any { it.length != null && it.value.length != it.length }

            return !hasEmptyProps && !hasInvalidPropLength
        }

    fun getPhone(): String = arrayProps["props_phone"].orEmpty()

    fun canPlaceOrder(): Boolean {
        val needQuotas = servicesState.quotasRequired
        // A changed delivery quote makes an already chosen slot count as unselected until it is
        // picked again.
        val deliverySlotSelected = orderRegistrationUiModel?.delivery?.current?.selectedDeliverySlot != null && !servicesState.isDeliveryQuoteChanged
        val needService = orderRegistrationUiModel?.services?.serviceSlot?.isNotEmpty().booleanOrFalse
        val serviceSelected = orderRegistrationUiModel?.services?.serviceSlot?.find { it.isSelected } != null && !servicesState.isServiceQuoteChanged
        val paymentSelected = orderRegistrationUiModel?.payment?.currentId != null
        val cashlessProps = orderRegistrationUiModel?.payment?.available?.find { it.isSelected }?.props?.isNotEmpty().booleanOrFalse

        // Mobile number: "9" right after the opening bracket or a "79" prefix
        val isPhoneValid = getPhone().substringAfter("(").startsWith("9") ||
            getPhone().startsWith("79")

        // Only the contact props are checked here, not arrayProps.
        val email = orderRegistrationUiModel?.props?.find { it.code == "email" }?.value
        val isEmailValid = email.isValidEmailRegex

        // Any one of the three sources is enough to treat a delivery type as chosen.
        val deliveryTypeSelected = servicesState.whichDeliverySelected != null ||
            orderRegistrationUiModel?.delivery?.current?.type != null ||
            orderRegistrationUiModel?.delivery?.available?.other != null

        val isPersonalDataFilled = isPhoneValid && this.personalDataIsFilled && isEmailValid

        // "delivery" needs a name and "pickup" a description; any other or missing type passes.
        val isAddressComplete = when (orderRegistrationUiModel?.delivery?.current?.type) {
            "delivery" -> orderRegistrationUiModel?.delivery?.current?.name.isNotNullOrEmpty

            "pickup" -> orderRegistrationUiModel?.delivery?.current?.description.isNotNullOrEmpty
            else -> true
        }

        // When the selected payment has props, the order needs both the cashless props flag and a
        // legal profile file; otherwise payment never blocks it.
        val isPaymentComplete =
            if (cashlessProps) cashlessPropsIsFilled && legalProfileFileId.isNotEmpty() else true

        return isPersonalDataFilled && deliveryTypeSelected && isAddressComplete
            && (deliverySlotSelected || !needQuotas) && (serviceSelected || !needService) && paymentSelected
            && isPaymentComplete && !isLegalWithoutPayments
    }
}
