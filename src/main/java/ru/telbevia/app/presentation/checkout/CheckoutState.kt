/*
 * Defines the checkout screen's state hierarchy and turns an OrderRegistrationUiModel plus
 * screen-side state into the ordered list of Diffable items the checkout list shows.
 * buildCheckoutItems is the entry point and delegates to buildCheckoutItemList. That function
 * shares one ItemsIdGenerator across all items, so ids depend on the order in which items are
 * constructed. It appends sections top to bottom: discounts and loyalty, delivery, services,
 * payment, user data, comment, cart, totals and footer. Values from ServicesState, such as a
 * delivery type or quota date chosen on screen, override the model's values where both exist.
 */
package ru.telbevia.app.presentation.checkout

import ru.telbevia.app.library.coreimpl.network.error.BffError
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.presentation.checkout.adapterdelegates.AssemblyServiceInfoItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.BonusCardItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.BonusInfoItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.CheckoutUnavailableLoyaltyItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.CouponItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.DataTextFieldItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.DeliveryItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.FirstOrderCouponItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.FooterItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.GiftCardItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.HeaderItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.LocationItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.PaymentMethodItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.PriceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ProductItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.RecyclerProductItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceDatePickerItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceHeaderItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceInfoItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceSlotMessageItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.SubServiceHeaderItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.SubServiceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.TotalPriceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.UnavailablePaymentMethodsInformerItem
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.domain.models.presentation.DeliveryType
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.UserType
import ru.telbevia.utils.ItemsIdGenerator

/**
 * Класс, отвечающий за все варианты состояний экрана чекаута.
 *
 */
sealed class CheckoutState {
    object Idle : CheckoutState()
    object Loading : CheckoutState()
    object Success : CheckoutState()
    /**
     * Error variants: ItemError and ScreenError carry no data, while PopupError and CompoundError
     * carry what the screen needs to present them.
     */
    sealed class ErrorState : CheckoutState() {
        object ItemError : ErrorState()
        object ScreenError : ErrorState()

        /**
         * Показать popup c ошибкой и отдельной кнопкой, которая совершит действие [buttonClick].
         */
        data class PopupError(
            val message: String,
            val buttonText: String? = null,
            val buttonClick: () -> Unit = {}
        ) : ErrorState()

        /**
         * Carries a BffError whole, so the screen can present it.
         */
        data class CompoundError(val error: BffError) : ErrorState()
    }
}

/**
 * Blank PaymentState with no suggestions, no suggestion or full-data error, and cash inspection
 * off.
 */
internal fun defaultPaymentState(): PaymentState = createEmptyPaymentState()

/**
 * Blank ServicesState; createEmptyServicesState lists its positional values.
 */
internal fun defaultServicesState(): ServicesState = createEmptyServicesState()

/**
 * Entry point for building the checkout list; it forwards every argument unchanged to the private
 * buildCheckoutItemList extension on model. totalCost feeds both TotalPriceItem and each
 * PaymentMethodItem, and prices become one PriceItem per entry, in the given order.
 */
internal fun buildCheckoutItems(
    model: OrderRegistrationUiModel,
    isBonusCardPolicyChecked: Boolean,
    isVisibleCouponError: Boolean,
    servicesState: ServicesState,
    prices: List<OrderRegistrationUiModel.CostInfo>,
    totalCost: Int,
    paymentState: PaymentState,
    canPayWithGiftCards: Boolean,
): List<Diffable<*>> = model.buildCheckoutItemList(
    isBonusCardPolicyChecked = isBonusCardPolicyChecked,
    isVisibleCouponError = isVisibleCouponError,
    servicesState = servicesState,
    prices = prices,
    totalCost = totalCost,
    paymentState = paymentState,
    canPayWithGiftCards = canPayWithGiftCards,
)

/**
 * Appends one block per service entry to delegates. A service that allows choosing a product and
 * has a non-empty product list becomes a SubServiceHeaderItem with a new section id, followed by
 * one SubServiceItem per product. Any other service becomes a single ServiceItem. isLoading is
 * copied onto every item added.
 */
private fun addServiceItems(
    serviceData: List<OrderRegistrationUiModel.Service.ServiceData>,
    idGenerator: ItemsIdGenerator,
    delegates: MutableList<Diffable<*>>,
    isLoading: Boolean,
) {
    serviceData.forEach { child ->
        val hasChildProducts = child.allowChooseProduct && !child.product.isNullOrEmpty()
        if (hasChildProducts) {
            // The header price is hidden once any product is selected. For example, products
            // [unselected, selected] give isPriceVisible = false, while an all-unselected list
            // shows the price.
            val hasSelectedProduct = child.product.orEmpty().any { it.isSelected }
            delegates += SubServiceHeaderItem(
                id = idGenerator.newSection(),
                name = child.name,
                price = child.price,
                isPriceVisible = !hasSelectedProduct,
                loading = isLoading,
            )
            // Products keep their list order, and each SubServiceItem records both its product id
            // and the parent service id.
            delegates += child.product.orEmpty().map { product ->
                SubServiceItem(
                    id = idGenerator.nextId(),
                    productId = product.productId,
                    serviceId = child.id,
                    name = product.name,
                    isLoading = isLoading,
                    isSelected = product.isSelected,
                )
            }
        } else {
            delegates += ServiceItem(
                id = idGenerator.nextId(),
                serviceId = child.id,
                isLoading = isLoading,
                name = child.name,
                isSelected = child.isSelected,
                price = child.price,
                remarkWarning = child.remarkWarning,
                remarkInfo = child.remarkInfo,
            )
        }
    }
}

/**
 * Treats a null list as empty, so calls on the nullable service lists below give false for null.
 */
private fun List<*>?.isNotEmpty() = !(isNullOrEmpty())

/**
 * Returns a new list equal to props, except that each prop with code "company_details" is copied
 * with uploadedFile = true and fileName set to the given name, or to an empty string when that
 * name is null. A null props list yields an empty list, and the input list is not changed.
 */
private fun applyFileNameToProps(
    props: List<OrderRegistrationUiModel.Props>?,
    fileName: String?,
): List<OrderRegistrationUiModel.Props> {
    val updatedProps = ArrayList<OrderRegistrationUiModel.Props>()
    if (props != null) {
        for (prop in props) {
            if (prop.code == "company_details") {
                updatedProps.add(
                    prop.copy(
                        uploadedFile = true,
                        fileName = fileName ?: ""
                    )
                )
            } else {
                updatedProps.add(prop)
            }
        }
    }
    return updatedProps
}

private fun createEmptyPaymentState() = PaymentState(
    suggestions = null,
    suggestionsEmptyError = null,
    isFullDataError = false,
    canShowCashInspection = false,
)

/**
 * Each value fills the ServicesState constructor parameter at the same position. Reordering
 * parameters of the same type there would shift these values without a compile error. The two
 * HashMaps are new, empty instances on every call.
 */
private fun createEmptyServicesState() = ServicesState(
    "",
    false,
    "",
    false,
    "",
    false,
    "",
    false,
    null,
    false,
    null,
    false,
    false,
    false,
    "",
    false,
    "",
    false,
    "",
    false,
    "",
    HashMap<String, String>(),
    HashMap<String, String>(),
    null,
    null,
    "",
)

/**
 * Marks a cost line as a discount by exact, case-sensitive comparison of its name with four fixed
 * labels; any other name gives false. The result sets PriceItem.isDiscount.
 */
internal fun OrderRegistrationUiModel.CostInfo.isDiscountCostInfo(): Boolean = when {
    name == "Скидка по купону-промокоду" -> true
    name == "Оплата бонусами" -> true
    name == "Скидка" -> true
    name == "Подарочная карта" -> true
    else -> false
}

/**
 * Builds the checkout items in display order. Several items are created, and take their ids,
 * before the code decides whether to add them, so a skipped item still consumes an id. Headers and
 * the cart row take ids from newSection; the rest take them from nextId.
 */
private fun OrderRegistrationUiModel.buildCheckoutItemList(
    isBonusCardPolicyChecked: Boolean,
    isVisibleCouponError: Boolean,
    servicesState: ServicesState,
    prices: List<OrderRegistrationUiModel.CostInfo>,
    totalCost: Int,
    paymentState: PaymentState,
    canPayWithGiftCards: Boolean,
): List<Diffable<*>> {
    val idGenerator = ItemsIdGenerator()
    val delegates = mutableListOf<Diffable<*>>()

    delegates += HeaderItem(
        id = idGenerator.newSection(),
        name = R.string.checkout_order_discount_header,
    )

    // Built before the loyalty checks below decide whether it is shown; with no coupon, canUse is
    // false and name is empty.
    val couponItem = CouponItem(
        id = idGenerator.nextId(),
        currentPayment = payment.currentId,
        canUse = coupon?.canUse ?: false,
        name = coupon?.name ?: "",
        discount = coupon?.discount,
        data = coupon?.data,
        warningText = coupon?.warningText,
        couponRestrictionsMessage = coupon?.couponRestrictionsMessage,
        lastRegRestrictedCouponCached = coupon?.lastRegRestrictedCouponCached,
        isVisibleCouponError = isVisibleCouponError,
    )

    // Offers only the first available coupon, and no item at all when availableCoupons is empty.
    // It counts as selected when the applied coupon's name equals its code ignoring case, for
    // example "NEW10" against "new10".
    val firstOrderCoupon = availableCoupons.firstOrNull()?.let { availableCoupon ->
        FirstOrderCouponItem(
            id = idGenerator.nextId(),
            availableCoupon = availableCoupon,
            isSelected = coupon?.name.equals(availableCoupon.coupon, ignoreCase = true),
        )
    }

    // haveCoupon is true only for a non-empty applied coupon name. currentPaymentType is found by
    // matching payment.currentId in the available list, and is null when no entry matches.
    val bonusCardItem = BonusCardItem(
        id = idGenerator.nextId(),
        canUseBonusesForPay = bonusCard?.canUseBonusesForPay ?: false,
        data = bonusCard?.data,
        bonusesForBuy = bonusCard?.bonusesForBuy ?: 0,
        maxSumForBonusPay = bonusCard?.maxSumForBonusPay ?: 0,
        warningText = bonusCard?.warningText.orEmpty(),
        singlePolicy = bonusCard?.singlePolicy ?: false,
        bonusCardChecked = isBonusCardPolicyChecked,
        haveCoupon = coupon?.name?.isNotEmpty() ?: false,
        currentPayment = payment.currentId,
        currentPaymentType = payment.available.find { it.id == payment.currentId }?.type,
        isGenerateAvailable = bonusCard?.isGenerateAvailable,
        isNeedNotification = bonusCard?.data?.isNeedNotification,
        loyaltyNumberAttempt = bonusCard?.data?.loyaltyNumberAttempt,
        loyaltyCodeInterval = bonusCard?.data?.loyaltyCodeInterval,
    )

    val checkoutUnavailableLoyaltyItem = CheckoutUnavailableLoyaltyItem(id = idGenerator.nextId(),)

    val deliveryHeaderItem = HeaderItem(
        id = idGenerator.newSection(),
        name = R.string.checkout_delivery_method_header,
    )

    val locationItem = LocationItem(
        id = idGenerator.nextId(),
        name = location?.name ?: "",
    )

    // The selected delivery may be null; each field read from it then falls back to an empty
    // string, 0 or null.
    val selectedDelivery = delivery.current
    val selectedSlot = selectedDelivery?.selectedDeliverySlot

    val deliveryItem = DeliveryItem(
        id = idGenerator.nextId(),
        deliveryAvailable = delivery.available.delivery,
        pickupAvailable = delivery.available.pickup,
        otherAvailable = delivery.available.other,
        name = selectedDelivery?.name ?: "",
        description = selectedDelivery?.description ?: "",
        warningText = selectedDelivery?.warningText ?: "",
        message = delivery.message,
        isMixedOrder = delivery.isMixedOrder,
        deliveryNotification = deliveryNotification,
        date = selectedDelivery?.date ?: "",
        price = selectedDelivery?.price ?: 0,
        priceFrom = selectedDelivery?.priceFrom,
        type = selectedDelivery?.type,
        deliveryPrice = servicesState.deliveryPrice,
        isDeliveryQuotasDatePickerVisible = servicesState.isDeliveryQuotasVisible,
        selectedDateQuota = servicesState.deliveryDateQuota ?: selectedSlot?.date,
        selectedTimeQuota = if (servicesState.isDeliveryQuoteChanged) {
            // A quota date picked on screen overrides the model's slot date. Once the delivery
            // quota has changed, the model's slot time is dropped to null rather than paired with
            // the changed quota.
            null
        } else {
            selectedSlot?.time
        },
        deliveryQuotasDatePickerErrorText = servicesState.deliveryQuotasErrorText,
        isDeliveryQuotasDatePickerErrorVisible = servicesState.isDeliveryQuotasErrorVisible,
        deliveryTopErrorText = servicesState.deliveryTopErrorText,
        isDeliveryTopErrorVisible = servicesState.isDeliveryTopErrorVisible,
        deliveryBottomErrorText = servicesState.deliveryBottomErrorText,
        isDeliveryBottomErrorVisible = servicesState.isDeliveryBottomErrorVisible,
    )

    // The coupon, the optional first-order coupon and the bonus card are added only when both the
    // bonusCard and coupon loyalty flags pass booleanOrFalse. Otherwise the single
    // unavailable-loyalty item takes their place.
    if (bonusCard?.isLoyaltyAvailable.booleanOrFalse()) {
        if (coupon?.isLoyaltyAvailable.booleanOrFalse()) {
            delegates += couponItem
            firstOrderCoupon?.let { delegates += it }
            delegates += bonusCardItem
        } else {
            delegates += checkoutUnavailableLoyaltyItem
        }
    } else {
        delegates += checkoutUnavailableLoyaltyItem
    }

    delegates += deliveryHeaderItem

    // The location row is added only when the model has a location.
    location?.let {
        delegates += locationItem
    }
    delegates += deliveryItem

    // A delivery type chosen on screen wins. The model's selected type decides only when
    // whichDeliverySelected is null, since && binds tighter than ||. For example, "pickup" chosen
    // on screen with a model type of "delivery" gives false here and true for isPickupChecked.
    val isDeliveryChecked = servicesState.whichDeliverySelected == "delivery" ||
        servicesState.whichDeliverySelected == null &&
        selectedDelivery?.type == "delivery"

    val isPickupChecked = servicesState.whichDeliverySelected == "pickup" ||
        servicesState.whichDeliverySelected == null &&
        selectedDelivery?.type == "pickup"

    // Separate assembly applies to a checked delivery whose id is not COURIER_PEC and which has no
    // coordinates.
    val isServiceSeparateAssemblyVisible = isDeliveryChecked &&
        selectedDelivery?.id != DeliveryType.COURIER_PEC.id &&
        selectedDelivery?.coordinates == null

    // Uses the same delivery test as isDeliveryChecked, but requires a COURIER_PEC delivery with a
    // null name. Because the two id comparisons are opposite, this and
    // isServiceSeparateAssemblyVisible are never both true.
    val shouldShowRightAwayAssemblyHeader = (
        servicesState.whichDeliverySelected == "delivery" ||
            servicesState.whichDeliverySelected == null &&
            selectedDelivery?.type == "delivery"
        ) &&
        selectedDelivery?.id == DeliveryType.COURIER_PEC.id &&
        selectedDelivery?.name == null

    // The assembly info item needs a checked delivery, non-empty other-day services and
    // abAddService exactly equal to "C".
    val abAddService = services?.serviceOtherDay.isNotEmpty() && servicesState.abAddService == "C"
    if (isDeliveryChecked && abAddService) {
        delegates += AssemblyServiceInfoItem(
            id = idGenerator.nextId(),
        )
    }

    val isContentVisible = services?.serviceWithDelivery.isNotEmpty() ||
        services?.serviceOtherDay.isNotEmpty()
    // The services header is added whenever the branches below will add something: pickup info,
    // either assembly case, or a non-empty service list.
    if (isPickupChecked || isServiceSeparateAssemblyVisible || shouldShowRightAwayAssemblyHeader || isContentVisible) {
        delegates += HeaderItem(
            id = idGenerator.newSection(),
            name = R.string.checkout_services_header,
        )
    }

    // Exactly one branch runs. Pickup adds the info item with isRightAwayAssembly = false. A
    // delivery with neither assembly case lists the services. Every remaining case adds the info
    // item with isRightAwayAssembly = true.
    if (isPickupChecked) {
        delegates += ServiceInfoItem(
            id = idGenerator.nextId(),
            isRightAwayAssembly = false,
        )
    } else if (!isServiceSeparateAssemblyVisible && !shouldShowRightAwayAssemblyHeader) {
        // Both sub-headers are built up front, so they consume ids even when their list is empty
        // and the header is skipped.
        val onDeliveryServiceHeaderItem = ServiceHeaderItem(
            id = idGenerator.nextId(),
            serviceName = "",
            titleResId = R.string.checkout_on_delivery,
        )
        val separateAssemblyServiceHeaderItem = ServiceHeaderItem(
            id = idGenerator.nextId(),
            serviceName = "",
            titleResId = R.string.checkout_separate_assembly_team,
        )

        services?.serviceWithDelivery?.let { serviceWithDeliveryServiceData ->
            if (serviceWithDeliveryServiceData.isNotEmpty()) {
                delegates += onDeliveryServiceHeaderItem
                addServiceItems(
                    serviceData = serviceWithDeliveryServiceData,
                    idGenerator = idGenerator,
                    delegates = delegates,
                    isLoading = servicesState.isServicesLoading,
                )
            }
        }

        services?.serviceOtherDay?.let { serviceOtherDayServiceData ->
            if (serviceOtherDayServiceData.isNotEmpty()) {
                delegates += separateAssemblyServiceHeaderItem
                addServiceItems(
                    serviceData = serviceOtherDayServiceData,
                    idGenerator = idGenerator,
                    delegates = delegates,
                    isLoading = servicesState.isServicesLoading,
                )
            }
        }

        // The root service error is attached to the first ServiceHeaderItem in the list. That is
        // the on-delivery header when present, otherwise the separate-assembly header; with
        // neither, the error is not shown. The item is changed in place after it has been added.
        delegates.firstOrNull { item ->
            item is ServiceHeaderItem
        }?.also { serviceDelegate ->
            (serviceDelegate as ServiceHeaderItem).apply {
                errorText = servicesState.serviceRootErrorText
                isErrorVisible = servicesState.isServiceRootErrorVisible
            }
        }
    } else {
        delegates += ServiceInfoItem(
            id = idGenerator.nextId(),
            isRightAwayAssembly = true,
        )
    }

    // The service date picker appears when there are service slots, and the first slot marked
    // selected supplies the default date and time.
    if (services?.serviceSlot.isNotEmpty()) {
        val selectedSlot = services?.serviceSlot.orEmpty().firstOrNull { it.isSelected }

        delegates += ServiceDatePickerItem(
            id = idGenerator.nextId(),
            slots = services?.serviceSlot.orEmpty(),
            selectedDateQuota = servicesState.serviceDateQuota ?: selectedSlot?.date,
            selectedTimeQuota = if (servicesState.isServiceQuoteChanged || selectedSlot == null) {
                // The time is cleared when the service quota changed on screen or no slot is
                // selected; that same check lets selectedSlot be used as non-null in the else
                // branch.
                null
            } else {
                selectedSlot.time
            },
            errorMessage = servicesState.assemblyQuotasErrorText,
            isVisibleErrorText = servicesState.isAssemblyQuotasErrorVisible,
            bottomErrorText = servicesState.serviceBottomErrorText,
            isBottomErrorVisible = servicesState.isServiceBottomErrorVisible,
        )
    }
    // A null message is treated as empty and adds no item.
    val serviceSlotMessage = services?.serviceSlotMessage.orEmpty()
    if (serviceSlotMessage.isNotEmpty()) {
        delegates += ServiceSlotMessageItem(
            id = idGenerator.nextId(),
            message = serviceSlotMessage,
        )
    }

    delegates += HeaderItem(
        id = idGenerator.newSection(),
        name = R.string.order_registration_payment_method_title,
    )

    // Adds one PaymentMethodItem per available method, in model order. Any method whose id equals
    // payment.currentId is checked, and the receipt type falls back to "email" when no preference
    // is set.
    payment.available.map { data ->
        PaymentMethodItem(
            id = idGenerator.nextId(),
            paymentId = data.id,
            name = data.name,
            description = data.description,
            props = applyFileNameToProps(data.props, data.legalProfileCard?.originalFileName),
            legalProfileCard = data.legalProfileCard,
            type = data.type ?: "",
            receiptType = payment.preferredReceiptType ?: "email",
            isCheckedPayTypeRadio = data.id == payment.currentId,
            totalPrice = totalCost,
            companyNameSuggestions = paymentState.suggestions,
            companyNameError = paymentState.suggestionsEmptyError ?: false,
            isFullDataError = paymentState.isFullDataError,
        )
    }.also { paymentMethodItems ->
        delegates += paymentMethodItems
    }

    // Legal users with no available payment methods get an informer item, created without an id.
    if (userType == UserType.LEGAL && payment.available.isEmpty()) {
        delegates += UnavailablePaymentMethodsInformerItem()
    }

    // The gift card row depends on the caller's canPayWithGiftCards, not on the model;
    // isHaveGiftCards only reports whether the card list is non-empty.
    if (canPayWithGiftCards) {
        delegates += GiftCardItem(
            id = idGenerator.nextId(),
            totalWriteOff = giftCard.totalWriteOff,
            isHaveGiftCards = giftCard.giftCardList.isNotEmpty(),
        )
    }

    delegates += HeaderItem(
        id = idGenerator.newSection(),
        name = R.string.order_registration_user_data_header_title,
    )

    (
        props?.map { prop ->
            val dataType = prop.getTextFieldType()
            // Each user-data prop becomes a text field whose type comes from its code; a null
            // props list adds nothing.
            DataTextFieldItem(
                id = idGenerator.nextId(),
                type = dataType,
                hint = prop.name,
                code = prop.code,
                mask = prop.mask,
                value = prop.value,
                length = prop.length,
                required = prop.required,
            )
        }
        ).orEmpty().also { delegates += it }

    delegates += HeaderItem(
        id = idGenerator.newSection(),
        name = R.string.order_registration_additional_block_header_title,
    )

    // The comment field is added unconditionally, with an empty value when the model has no
    // comment.
    delegates += DataTextFieldItem(
        id = idGenerator.nextId(),
        type = DataTextFieldItem.TextFieldType.Comment,
        code = "comment",
        value = comment ?: "",
        required = true,
    )

    // Cart products are grouped into one RecyclerProductItem rather than added one by one. A null
    // cart adds no row, while an empty cart adds a row with an empty product list.
    cart?.let { cart ->
        val productItems = cart.map { product ->
            ProductItem(
                id = idGenerator.nextId(),
                image = product.imageUrl,
                amount = product.quantity,
            )
        }
        delegates += RecyclerProductItem(
            id = idGenerator.newSection(),
            listProducts = productItems,
        )
    }

    // Totals come from the caller's totalCost and prices, not from the model; the PriceItems
    // follow TotalPriceItem in the given list order.
    delegates += TotalPriceItem(
        id = idGenerator.nextId(),
        totalPrice = totalCost,
    )
    prices.forEach { costInfo ->
        delegates += PriceItem(
            id = idGenerator.nextId(),
            priceText = costInfo.name,
            price = costInfo.cost,
            isDiscount = costInfo.isDiscountCostInfo(),
        )
    }

    // Shows the bonuses for this purchase, or 0 when there is no bonus card.
    delegates += BonusInfoItem(
        id = idGenerator.nextId(),
        bonusesForBuy = bonusCard?.bonusesForBuy ?: 0,
    )

    // The footer is the last item and receives the user type.
    delegates += FooterItem(
        id = idGenerator.nextId(),
        userType = userType,
    )

    return delegates
}

/**
 * Maps a prop code to a field type: both name codes give Fio, email and phone get their own types,
 * and any other code falls back to Comment.
 */
private fun OrderRegistrationUiModel.Props.getTextFieldType() = when (code) {
    "first_name",
    "last_name",
    -> DataTextFieldItem.TextFieldType.Fio
    "email" -> DataTextFieldItem.TextFieldType.Email
    "phone" -> DataTextFieldItem.TextFieldType.Phone
    else -> DataTextFieldItem.TextFieldType.Comment
}

/**
 * Comment fields allow 6 lines; every other type allows 2.
 */
private fun DataTextFieldItem.TextFieldType.getMaxLines() = when (this) {
    DataTextFieldItem.TextFieldType.Comment -> 6
    else -> 2
}
