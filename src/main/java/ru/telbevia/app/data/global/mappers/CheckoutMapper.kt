/*
 * Turns a checkout response into an OrderRegistrationModel, using one extension function that
 * builds every section inside a single constructor call. The sections are customer fields, payment
 * methods, delivery options and the current delivery, cart lines, coupon, bonus card, services,
 * available coupons, gift cards and totals. Lists are converted element by element in their
 * original order. Optional parts such as services, the current delivery, the loyalty card and
 * delivery slots stay null when the response lacks them. Besides returning the model, the call
 * writes to BonusCardConfirmationState while the bonus card section is built, so every conversion
 * overwrites that shared confirmation flag.
 */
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
 * Reads total, customer, paymentMethods, deliveryTypes with its location, product, coupon, loyalty
 * and giftCard without null checks, so the response type declares them non-null. At this level,
 * services, availableCoupons and deliveryTypes.current are handled as optional. The location id is
 * passed through toString, and cartRecover is filled from orderUID and version with an empty
 * dateFrom. maxDeliveryDays is taken from the pickup list alone.
 */
fun CheckoutResponse.toOrderRegistrationModel(): OrderRegistrationModel {
    // Fields the response does not carry are fixed here. promo, cost info and notifications are null,
    // the quota flags are false, and gift card maintenance is off. The
    // final amount appears both as totalCost and inside total.
    return OrderRegistrationModel(
        totalCost = this.total.totalAmountFinal,
        props =
        this.customer.map {
            // Props are built positionally: the first and sixth arguments are empty strings and
            // the fourth and last are null, while name, code, required flag, value and mask come
            // from the customer field. Payment props below differ: their first argument is the
            // position in the legal profile list, so the second profile gets "1", and their mask
            // is null.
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
            currentId = this.paymentMethods.firstOrNull { it.isSelected }?.id,
            available = this.paymentMethods.map {
                // type repeats id, and warningText is always null. The selected
                // payment above is the first one flagged selected, or null when none is.
                OrderRegistrationModel.Payment.AvailablePayment(
                    id = it.id,
                    name = it.name,
                    description = it.message,
                    props = it.legalProfile.mapIndexed { index, legalProfile ->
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
                    type = it.id,
                    warningText = null,
                    giftcard = it.isAvailableGiftCard,
                    isSelected = it.isSelected
                )
            },
            preferredReceiptType = null,
        ),
        delivery = OrderRegistrationModel.Delivery(
            available = OrderRegistrationModel.Delivery.Available(
                delivery = this.deliveryTypes.delivery.map {
                    // A DeliverySlot object is created for every delivery option, even when the
                    // response has no slot data. In that case its message and slot list are both
                    // null, so deliverySlot itself is never null and absence shows only through
                    // its fields.
                    OrderRegistrationModel.Delivery.Available.DeliveryAvailable(
                        id = it.id,
                        name = it.name,
                        description = it.description,
                        warningText = it.message,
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
                pickup = this.deliveryTypes.pickup.map {
                    // Pickup points keep only id, name, description and message as warningText.
                    // Their maxDeliveryDays is read further down, where the first non-null value
                    // in list order becomes the model's maxDeliveryDays. For example, pickups with
                    // null, 3 and 5 give 3, and an empty list or all nulls give null.
                    OrderRegistrationModel.Delivery.Available.Pickup(
                        id = it.id,
                        name = it.name,
                        description = it.description,
                        warningText = it.message,
                    )
                },
                other = this.deliveryTypes.other.map {
                    // Only the first "other" delivery type is kept, with its message stored as
                    // info and title left null. With none, other is null.
                    OrderRegistrationModel.Delivery.Available.Other(
                        title = null,
                        info = it.message,
                    )
                }.firstOrNull()
            ),
            current = this.deliveryTypes.current?.let {
                // Title and subtitle depend on type. For "pickup" they are the selected point's
                // name and address; otherwise the title is the address text and there is no
                // subtitle. ax is never filled here.
                OrderRegistrationModel.Delivery.Current(
                    id = it.id,
                    name = if (it.type == "pickup") it.selectedPoint?.name else it.address?.textValue,
                    description = if (it.type == "pickup") it.selectedPoint?.address else null,
                    date = it.selectedPoint?.moveTime,
                    price = it.price.intOrZero(),
                    priceFrom = it.priceFrom,
                    type = it.type,
                    warningText = it.message,
                    coordinates = it.address?.geo?.let {
                        // The response's lon is stored as longitude.
                        AddressNew.Coordinates(
                            latitude = it.lat,
                            longitude = it.lon
                        )
                    },
                    ax = null,
                    selectedDeliverySlot = it.selectedDeliverySlot?.let {
                        // The selected slot is copied into the same Slot type, with the same three
                        // fields, used for the option's available slots. It stays null when the
                        // response has no selected slot.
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
            // Only id, image URL and quantity come from the response. articul
            // repeats id, and prices, status and name are fixed placeholders.
            OrderRegistrationModel.Cart(
                id = it.id,
                productId = it.productId,
                articul = it.id,
                name = "",
                prices = OrderRegistrationModel.Cart.Prices(0, 0),
                isBestPrice = false,
                size = null,
                status = OrderRegistrationModel.Cart.Status(true, ""),
                tags = null,
                imageUrl = it.imageUrl,
                quantity = it.quantity,
                inStock = null,
                isFavorite = false,
                categoryId = "",
                categoryTitle = "",
                categoryType = null,
                type = null,
                delay = false,
                isChangeQuantity = true
            )
        },
        coupon = OrderRegistrationModel.Coupon(
            canUse = this.coupon.isApplyAvailable,
            name = this.coupon.coupon,
            discount = this.coupon.couponDiscount?.toString(),
            data = null,
            warningText = this.coupon.message,
            isLoyaltyAvailable = this.coupon.isLoyaltyAvailable,
        ),
        bonusCard = this.loyalty.let { mainLoyalty ->
            BonusCardConfirmationState.setConfirmed(mainLoyalty.loyaltyCard?.isNeedNotification?.not() == true)

            // Before this object is built, the shared confirmation state is set to true only when
            // a loyalty card exists and its isNeedNotification is false. With the flag false,
            // not() gives true. With the flag true or null, or with no card, the comparison to
            // true fails and false is stored. The outer bonusesForBuy comes from the same
            // bonusesForOrder as the card's own bonusesForBuy, but through intOrZero instead of a
            // Double conversion. maxSumForBonusPay is availableBalance converted with toInt.
            OrderRegistrationModel.BonusCard(
                canUseBonusesForPay = mainLoyalty.isWriteOffAvailable,
                data = mainLoyalty.loyaltyCard?.let {
                    // isNeedNotification is true only when the flag is true; null counts as false.
                    // bonusesForBuy and maxSumForBonusPay below are null without a
                    // card, yet singlePolicy is always true.
                    OrderRegistrationModel.BonusCard.Data(
                        cardNumber = it.number,
                        balanceActive = it.totalBalance,
                        bonusesForPay = it.loyaltyWriteOff.longOrZero(),
                        bonusesForBuy = it.bonusesForOrder?.toDouble().doubleOrZero(),
                        isNeedNotification = it.isNeedNotification == true,
                        loyaltyNumberAttempt = it.loyaltyNumberAttempt,
                        loyaltyCodeInterval = it.loyaltyCodeInterval,
                        withdrawalCount = it.withdrawalCount.toDouble().doubleOrZero(),
                        withdrawalTime = it.withdrawalTime,
                    )
                },
                bonusesForBuy = mainLoyalty.loyaltyCard?.bonusesForOrder?.intOrZero(),
                maxSumForBonusPay = mainLoyalty.loyaltyCard?.availableBalance?.toInt(),
                warningText = mainLoyalty.message,
                isGetNewCard = mainLoyalty.isGetNewCard,
                singlePolicy = true,
                isGenerateAvailable = mainLoyalty.isGenerateAvailable,
                isLoyaltyAvailable = mainLoyalty.isLoyaltyAvailable
            )
        },
        promo = null,
        quotasAvailable = false,
        quotasRequired = false,
        quotaActivity = false,
        canSetQuotas = false,
        costInfo = null,
        location = OrderRegistrationModel.Location(
            id = this.deliveryTypes.location.id.toString(),
            name = this.deliveryTypes.location.name,
            kladrId = null
        ),
        freeDeliveryNotification = null,
        updateNotification = null,
        maxDeliveryDays = this.deliveryTypes.pickup.firstNotNullOfOrNull { it.maxDeliveryDays },
        deliveryNotification = null,
        cartRecover = OrderRegistrationModel.CartRecoverModel(
            orderId = this.orderUID,
            dateFrom = "",
            version = this.version
        ),
        services = this.services?.let {
            // Services with delivery and services on another day go through identical element
            // conversion, so a change to the ServiceData mapping has to be made in both lambdas. A
            // service whose product list is null keeps null rather than getting an empty list.
            // Each service slot keeps its relatedSlotId, date, time and selection flag.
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
            // A missing coupon list becomes an empty list, so availableCoupons is never null. Each
            // entry keeps only its coupon code, title and description.
            OrderRegistrationModel.AvailableCoupon(
                coupon = it.coupon,
                title = it.title,
                description = it.description
            )
        } ?: emptyList(),
        giftCard = OrderRegistrationModel.GiftCard(
            totalWriteOff = this.giftCard.totalWriteOff,
            giftCardList = this.giftCard.giftCardList.map {
                // Each card keeps its id and the amount written off it. totalWriteOff comes from
                // the gift card section, while total.giftCardWriteOff below is copied from the
                // response's totals, so the two are taken from separate fields and not compared
                // here.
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
        total = OrderRegistrationModel.Total(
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
