package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.core_ui.doubleOrZero
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.longOrZero
import ru.telbevia.domain.mappers.toLegalProfileCard
import ru.telbevia.domain.models.data.CheckoutResponse
import ru.telbevia.domain.models.domain.AddressNew
import ru.telbevia.domain.models.domain.OrderRegistrationModel

/**
 * Builds the order-registration model from one checkout response. It also sets the global
 * BonusCardConfirmationState, so every call overwrites the previous state. It becomes confirmed
 * only when a loyalty card exists and its isNeedNotification is explicitly false. A missing card
 * or a null flag clears it.
 */
fun CheckoutResponse.toOrderRegistrationModel(): OrderRegistrationModel {
    // Fields the response does not carry are fixed here. orderId and currentCustomerId are null,
    // isDelivery, isPrefer and isIntervalAvailable are true, and gift card maintenance is off. The
    // final amount appears both as total and inside totalFromResponse.
    return OrderRegistrationModel(
        total = this.total.totalAmountFinal,
        customer =
        this.customer.map {
            // Customer fields get an empty first value. Legal-profile fields below instead take
            // their list index as a string, e.g. "0", "1".
            OrderRegistrationModel.Props(
                "",
                it.name,
                it.code,
                null,
                it.required,
                "",
                it.value,
                it.mask,
                null
            )
        },
        payment = OrderRegistrationModel.Payment(
            selectedPaymentId = this.paymentMethods.firstOrNull { it.isSelected }?.id,
            availablePayments = this.paymentMethods.map {
                // paymentTypeId repeats id, and requireLegalProfile is always null. The selected
                // payment above is the first one flagged selected, or null when none is.
                OrderRegistrationModel.Payment.AvailablePayment(
                    id = it.id,
                    name = it.name,
                    message = it.message,
                    legalProfileRequired = it.legalProfile.mapIndexed { index, legalProfile ->
                        OrderRegistrationModel.Props(
                            index.toString(),
                            legalProfile.name,
                            legalProfile.code,
                            null,
                            legalProfile.required,
                            "",
                            legalProfile.value,
                            null,
                            null,
                        )
                    },
                    legalProfileCard = it.legalProfileCard?.toLegalProfileCard(),
                    paymentTypeId = it.id,
                    requireLegalProfile = null,
                    isAvailableGiftCard = it.isAvailableGiftCard,
                    isSelected = it.isSelected
                )
            },
        ),
        delivery = OrderRegistrationModel.Delivery(
            availableDeliveries = OrderRegistrationModel.Delivery.Available(
                deliveries = this.deliveryTypes.delivery.map {
                    // A DeliverySlot wrapper is always created. When the response has no slot
                    // info, its message and slot list are null rather than the wrapper itself.
                    OrderRegistrationModel.Delivery.Available.DeliveryAvailable(
                        id = it.id,
                        name = it.name,
                        description = it.description,
                        message = it.message,
                        deliverySlot = OrderRegistrationModel.Delivery.Available.DeliveryAvailable.DeliverySlot(
                            message = it.deliverySlot?.message,
                            slot = it.deliverySlot?.slot?.map { slot ->
                                OrderRegistrationModel.Delivery.Slot(
                                    deliverySlotId = slot.deliverySlotId,
                                    date = slot.date,
                                    time = slot.time
                                )
                            }
                        )
                    )
                },
                pickups = this.deliveryTypes.pickup.map {
                    OrderRegistrationModel.Delivery.Available.Pickup(
                        id = it.id,
                        name = it.name,
                        description = it.description,
                        message = it.message,
                    )
                },
                others = this.deliveryTypes.other.map {
                    // Only the first "other" delivery type is kept, with its message stored as
                    // mask and value left null. With none, others is null.
                    OrderRegistrationModel.Delivery.Available.Other(
                        value = null,
                        mask = it.message,
                    )
                }.firstOrNull()
            ),
            currentDelivery = this.deliveryTypes.current?.let {
                // Title and subtitle depend on type. For "pickup" they are the selected point's
                // name and address; otherwise the title is the address text and there is no
                // subtitle. sorcePointId is never filled here.
                OrderRegistrationModel.Delivery.Current(
                    id = it.id,
                    title = if (it.type == "pickup") it.selectedPoint?.name else it.address?.textValue,
                    subtitle = if (it.type == "pickup") it.selectedPoint?.address else null,
                    time = it.selectedPoint?.moveTime,
                    price = it.price.intOrZero(),
                    priceFrom = it.priceFrom,
                    type = it.type,
                    message = it.message,
                    coordinates = it.address?.geo?.let {
                        // The response's lon is stored as lng.
                        AddressNew.Coordinates(
                            lat = it.lat,
                            lng = it.lon
                        )
                    },
                    sorcePointId = null,
                    deliverySlot = it.selectedDeliverySlot?.let {
                        OrderRegistrationModel.Delivery.Slot(
                            deliverySlotId = it.deliverySlotId,
                            date = it.date,
                            time = it.time
                        )
                    }
                )
            },
            message = this.deliveryTypes.message,
            isMixedOrder = this.deliveryTypes.isMixedOrder,
            deliveryAvailabilityStatus = this.deliveryTypes.deliveryAvailabilityStatus,
        ),
        cart = this.product.map {
            // Only id, image URL and quantity come from the response. title holds productId, code
            // repeats id, and prices, status and description are fixed placeholders.
            OrderRegistrationModel.Cart(
                id = it.id,
                title = it.productId,
                code = it.id,
                description = "",
                prices = OrderRegistrationModel.Cart.Prices(0, 0),
                isLimited = false,
                limitedPayment = null,
                status = OrderRegistrationModel.Cart.Status(true, ""),
                color = null,
                imgUrl = it.imageUrl,
                count = it.quantity,
                service = null
            )
        },
        coupon = OrderRegistrationModel.Coupon(
            isApplyAvailable = this.coupon.isApplyAvailable,
            coupon = this.coupon.coupon,
            couponDiscount = this.coupon.couponDiscount?.toString(),
            couponDiscountAmount = null,
            message = this.coupon.message,
            isLoyaltyAvailable = this.coupon.isLoyaltyAvailable,
        ),
        bonusCard = this.loyalty.let { mainLoyalty ->
            BonusCardConfirmationState.setConfirmed(mainLoyalty.loyaltyCard?.isNeedNotification?.not() == true)

            OrderRegistrationModel.BonusCard(
                isWriteOffAvailable = mainLoyalty.isWriteOffAvailable,
                data = mainLoyalty.loyaltyCard?.let {
                    // needNotification is true only when the flag is true; null counts as false.
                    // withdrawalBonus and isOrderCoveredByBonusPoints below are null without a
                    // card, yet hasCard is always true.
                    OrderRegistrationModel.BonusCard.Data(
                        cardNumber = it.number,
                        cardBalance = it.totalBalance,
                        orderReWriteOff = it.loyaltyWriteOff.longOrZero(),
                        bonusesForOrder = it.bonusesForOrder?.toDouble().doubleOrZero(),
                        needNotification = it.isNeedNotification == true,
                        loyaltyNumberAttempt = it.loyaltyNumberAttempt,
                        loyaltyCodeInterval = it.loyaltyCodeInterval,
                        withdrawalCount = it.withdrawalCount.toDouble().doubleOrZero(),
                        withdrawalTime = it.withdrawalTime,
                    )
                },
                withdrawalBonus = mainLoyalty.loyaltyCard?.bonusesForOrder?.intOrZero(),
                isOrderCoveredByBonusPoints = mainLoyalty.loyaltyCard?.availableBalance?.toInt(),
                message = mainLoyalty.message,
                needConfirmation = mainLoyalty.isGetNewCard,
                hasCard = true,
                isGenerateAvailable = mainLoyalty.isGenerateAvailable,
                isLoyaltyAvailable = mainLoyalty.isLoyaltyAvailable
            )
        },
        orderId = null,
        isDelivery = true,
        isPrefer = true,
        isIntervalAvailable = true,
        location = OrderRegistrationModel.Location(
            id = this.deliveryTypes.location.id.toString(),
            name = this.deliveryTypes.location.name,
            cityDisplayName = null
        ),
        currentCustomerId = null,
        cartRecoverModel = OrderRegistrationModel.CartRecoverModel(
            cartVersion = this.orderUID,
            cartJsonString = "",
            mainCartVersion = this.version
        ),
        service = this.services?.let {
            // A null services block yields a null service. Otherwise delivery-day and other-day
            // services are mapped the same way.
            OrderRegistrationModel.Service(
                message = it.message,
                serviceSlotMessage = it.serviceSlotMessage,
                serviceWithDelivery = it.serviceWithDelivery.map { serviceData ->
                    OrderRegistrationModel.Service.ServiceData(
                        id = serviceData.id,
                        name = serviceData.name,
                        remarkInfo = serviceData.remarkInfo,
                        remarkWarning = serviceData.remarkWarning,
                        allowChooseProduct = serviceData.allowChooseProduct,
                        price = serviceData.price,
                        isSelected = serviceData.isSelected,
                        product = serviceData.product?.map { product ->
                            OrderRegistrationModel.Service.Product(
                                productId = product.productId,
                                name = product.name,
                                isSelected = product.isSelected
                            )
                        }
                    )
                },
                serviceOtherDay = it.serviceOtherDay.map { serviceData ->
                    OrderRegistrationModel.Service.ServiceData(
                        id = serviceData.id,
                        name = serviceData.name,
                        remarkInfo = serviceData.remarkInfo,
                        remarkWarning = serviceData.remarkWarning,
                        allowChooseProduct = serviceData.allowChooseProduct,
                        price = serviceData.price,
                        isSelected = serviceData.isSelected,
                        product = serviceData.product?.map { product ->
                            OrderRegistrationModel.Service.Product(
                                productId = product.productId,
                                name = product.name,
                                isSelected = product.isSelected
                            )
                        }
                    )
                },
                serviceSlot = it.serviceSlot.map { slot ->
                    OrderRegistrationModel.Service.Slot(
                        relatedSlotId = slot.relatedSlotId,
                        date = slot.date,
                        time = slot.time,
                        isSelected = slot.isSelected
                    )
                }
            )
        },
        availableCoupons = this.availableCoupons?.map {
            // A null coupon list becomes an empty list.
            OrderRegistrationModel.AvailableCoupon(
                startDate = it.startDate,
                endDate = it.endDate,
                couponWithDiscount = it.couponWithDiscount
            )
        } ?: emptyList(),
        giftCard = OrderRegistrationModel.GiftCard(
            totalWriteOff = this.giftCard.totalWriteOff,
            giftCardList = this.giftCard.giftCardList.map {
                OrderRegistrationModel.GiftCard.Card(
                    giftCardId = it.giftCardId,
                    giftCardWriteOff = it.giftCardWriteOff
                )
            },
            canAddGiftCard = this.giftCard.canAddGiftCard,
            message = this.giftCard.message
        ),
        giftCardMaintenance = OrderRegistrationModel.GiftCardMaintenance(false),
        userType = this.userType,
        totalFromResponse = OrderRegistrationModel.Total(
            totalAmountFinal = this.total.totalAmountFinal,
            amountBase = this.total.amountBase,
            totalAmountInclInvDisc = this.total.totalAmountInclInvDisc,
            totalAmountInclInv = this.total.totalAmountInclInv,
            deliveryAmountInclDisc = this.total.deliveryAmountInclDisc,
            relatedAmountInclDisc = this.total.relatedAmountInclDisc,
            giftCardWriteOff = this.total.giftCardWriteOff,
            loyaltyWriteOff = this.total.loyaltyWriteOff,
            discountAmount = this.total.discountAmount,
            couponDiscount = this.total.couponDiscount,
            isDeliveryWithLifting = this.total.isDeliveryWithLifting
        ),
        comment = this.comment
    )
}
