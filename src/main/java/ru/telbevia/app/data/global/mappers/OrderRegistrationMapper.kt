/*
 * Converts an order-registration response in two steps: toOrderRegistrationModel copies the
 * network response into the domain model, and toOrderRegistrationUiModel turns that domain model
 * into the screen model. Both are extension functions that build new nested objects field by field
 * and share no state. The UI step reads several domain fields that the first step only fills with
 * fixed defaults, such as delivery slots, loyalty flags, services, gift cards, the total and the
 * comment. Those parts therefore carry real data only when the domain model is built or changed by
 * other code. The second step mostly copies values across. It derives only the selected payment
 * id, the user type and each payment's legal profile card.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.mappers.toLegalProfileCardUi
import ru.telbevia.domain.models.data.OrderRegistrationResponse
import ru.telbevia.domain.models.domain.AddressNew
import ru.telbevia.domain.models.domain.OrderRegistrationModel
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.UserType

/**
 * Builds the domain model from the response. Nullable response lists such as cart, promo, props
 * and costInfo stay null when absent. availableCoupons is different: orEmpty turns a missing list
 * into an empty one. That list is unpacked by destructuring, (coupon, title, description), which
 * reads component1 to component3 by position. Reordering those properties in the response class
 * would silently swap the values. The current delivery price goes through toInt and then
 * intOrZero, while priceFrom and selectedDeliverySlot are left null. totalCost and each costInfo
 * cost are narrowed with toInt.
 */
fun OrderRegistrationResponse.toOrderRegistrationModel() = OrderRegistrationModel(
    cart = cart?.map {
        // Each cart entry is copied one to one into domain types. prices and status are read
        // without null checks, so the response holds them as non-null. tags are passed through
        // unfiltered here; null entries are dropped only in the UI step.
        OrderRegistrationModel.Cart(
            id = it.id,
            articul = it.articul,
            productId = it.productId,
            name = it.name,
            prices = OrderRegistrationModel.Cart.Prices(
                new = it.prices.new,
                old = it.prices.old,
                priceInclDiscount = it.prices.priceInclDiscount
            ),
            isBestPrice = it.isBestPrice,
            size = it.size,
            status = OrderRegistrationModel.Cart.Status(
                isAvailable = it.status.isAvailable,
                text = it.status.text
            ),
            tags = it.tags,
            imageUrl = it.imageUrl,
            quantity = it.quantity,
            inStock = it.inStock,
            isFavorite = it.isFavorite,
            categoryId = it.categoryId,
            categoryTitle = it.categoryTitle,
            categoryType = it.categoryType,
            type = it.type,
            delay = it.delay,
            isChangeQuantity = it.isChangeQuantity
        )
    },
    delivery = delivery.let { deliveryData ->
        OrderRegistrationModel.Delivery(
            available = deliveryData.available.let { availableData ->
                OrderRegistrationModel.Delivery.Available(
                    delivery = availableData.delivery.map {
                        // Delivery options get deliverySlot set to null, because no slot data is
                        // read from the response. The UI step later wraps whatever slot the domain
                        // holds. The delivery block also gets a null message, isMixedOrder false
                        // and a null availability status.
                        OrderRegistrationModel.Delivery.Available.DeliveryAvailable(
                            id = it.id,
                            name = it.name,
                            description = it.description,
                            warningText = it.warningText,
                            deliverySlot = null
                        )
                    },
                    pickup = availableData.pickup.map { pickup ->
                        OrderRegistrationModel.Delivery.Available.Pickup(
                            id = pickup.id,
                            name = pickup.name,
                            description = pickup.description,
                            warningText = pickup.warningText
                        )
                    },
                    other = availableData.other?.let { other ->
                        OrderRegistrationModel.Delivery.Available.Other(
                            title = other.title,
                            info = other.info
                        )
                    }
                )
            },
            current = deliveryData.current?.let { current ->
                OrderRegistrationModel.Delivery.Current(
                    id = current.id,
                    name = current.name,
                    description = current.description,
                    date = current.date,
                    price = current.price?.toInt().intOrZero(),
                    priceFrom = null,
                    type = current.type,
                    warningText = current.warningText,
                    coordinates = current.coordinates?.let { coord ->
                        AddressNew.Coordinates(
                            latitude = coord.latitude,
                            longitude = coord.longitude
                        )
                    },
                    ax = current.ax,
                    selectedDeliverySlot = null
                )
            },
            message = null,
            isMixedOrder = false,
            deliveryAvailabilityStatus = null
        )
    },
    payment = OrderRegistrationModel.Payment(
        currentId = null,
        available = payment.available.map {
            // Payment options are copied with legalProfileCard left null and no isSelected
            // argument, so that flag takes whatever default the domain constructor declares.
            // currentId is also null. The UI step does not read currentId; it recomputes the
            // selection from isSelected instead.
            OrderRegistrationModel.Payment.AvailablePayment(
                id = it.id,
                name = it.name,
                description = it.description,
                props = it.props?.map { props ->
                    OrderRegistrationModel.Props(
                        id = props.id,
                        name = props.name,
                        code = props.code,
                        validate = props.validate,
                        required = props.required,
                        type = props.type,
                        value = props.value,
                        mask = props.mask,
                        length = props.length
                    )
                },
                legalProfileCard = null,
                type = it.type,
                warningText = it.warningText,
                giftcard = it.giftcard
            )
        },
        preferredReceiptType = payment.preferredReceiptType
    ),
    promo = promo?.map {
        // Promo items copy four fields, and a missing promo list stays null rather than becoming
        // empty. The coupon block that follows is always created, with isLoyaltyAvailable fixed to
        // false. The bonus card is built only when present, and its loyalty fields are fixed to
        // false or null.
        OrderRegistrationModel.PromoItem(
            description = it.description,
            id = it.id,
            name = it.name,
            shortName = it.shortName
        )
    },
    props = props?.map { props ->
        OrderRegistrationModel.Props(
            id = props.id,
            name = props.name,
            code = props.code,
            validate = props.validate,
            required = props.required,
            type = props.type,
            value = props.value,
            mask = props.mask,
            length = props.length
        )
    },
    coupon = OrderRegistrationModel.Coupon(
        canUse = coupon?.canUse.booleanOrFalse(),
        name = coupon?.name,
        discount = coupon?.discount,
        data = coupon?.data,
        warningText = coupon?.warningText,
        isLoyaltyAvailable = false
    ),
    availableCoupons = availableCoupons?.map { (coupon, title, description) ->
        OrderRegistrationModel.AvailableCoupon(
            coupon = coupon,
            title = title,
            description = description
        )
    }.orEmpty(),
    bonusCard = bonusCard?.let { card ->
        OrderRegistrationModel.BonusCard(
            canUseBonusesForPay = card.canUseBonusesForPay.booleanOrFalse(),
            data = card.data?.let { data ->
                OrderRegistrationModel.BonusCard.Data(
                    cardNumber = data.cardNumber,
                    balanceActive = data.balanceActive,
                    bonusesForPay = data.bonusesForPay,
                    bonusesForBuy = data.bonusesForBuy,
                    isNeedNotification = false,
                    loyaltyNumberAttempt = null,
                    loyaltyCodeInterval = null,
                    withdrawalCount = data.withdrawalCount,
                    withdrawalTime = data.withdrawalTime
                )
            },
            bonusesForBuy = card.bonusesForBuy?.toInt(),
            maxSumForBonusPay = card.maxSumForBonusPay?.toInt(),
            warningText = card.warningText,
            singlePolicy = card.singlePolicy.booleanOrFalse(),
            isGetNewCard = null,
            isGenerateAvailable = null,
            isLoyaltyAvailable = false
        )
    },
    costInfo = costInfo?.map { info ->
        OrderRegistrationModel.CostInfo(
            name = info.name,
            cost = info.cost.toInt(),
        )
    },
    totalCost = totalCost.toInt(),
    quotasAvailable = quotasAvailable,
    quotasRequired = quotasRequired,
    quotaActivity = quotaActivity,
    canSetQuotas = canSetQuotas.booleanOrFalse(),
    location = location?.let {
        // The location id is converted with toString, so an id of 42 reaches the domain Location
        // as "42". location, freeDeliveryNotification, cartRecover and updateNotification are
        // built only when present, and cartRecover always gets a null version. After this,
        // services and total are null, the gift card block is empty and comment is an empty
        // string.
        OrderRegistrationModel.Location(
            id = it.id.toString(),
            name = it.name,
            kladrId = it.kladrId
        )
    },
    freeDeliveryNotification = freeDeliveryNotification?.let { notification ->
        OrderRegistrationModel.FreeDeliveryModel(
            message = notification.message,
            notes = notification.notes
        )
    },
    cartRecover = cartRecover?.let { recover ->
        OrderRegistrationModel.CartRecoverModel(
            orderId = recover.orderId,
            dateFrom = recover.dateFrom,
            version = null
        )
    },
    services = null,
    giftCard = OrderRegistrationModel.GiftCard(
        totalWriteOff = 0,
        giftCardList = emptyList(),
        canAddGiftCard = false,
        message = ""
    ),
    giftCardMaintenance = giftCardMaintenance.let { maintenance ->
        OrderRegistrationModel.GiftCardMaintenance(
            disabled = maintenance.disabled,
            message = maintenance.message
        )
    },
    updateNotification = updateNotification?.let { notification ->
        OrderRegistrationModel.UpdateNotification(
            title = notification.title,
            description = notification.description
        )
    },
    maxDeliveryDays = maxDeliveryDays,
    deliveryNotification = deliveryNotification,
    userType = userType,
    total = null,
    comment = "",
)

/**
 * Builds the screen model from the domain model. Most values are copied unchanged. The derived
 * ones are the selected payment id, the user type resolved by UserType.toUserType, and each
 * payment's legal profile card converted by toLegalProfileCardUi. Optional blocks such as
 * bonusCard, costInfo, location, services and total stay null when the domain value is null.
 * giftCard, giftCardMaintenance and coupon are always built.
 */
fun OrderRegistrationModel.toOrderRegistrationUiModel(): OrderRegistrationUiModel = OrderRegistrationUiModel(
    cart = this.cart?.map {
        // Cart entries are copied as in the first step, except tags, where filterNotNull drops
        // null entries. A tags list of ["new", null, "sale"] reaches the UI as ["new", "sale"],
        // and a null tags list stays null.
        OrderRegistrationUiModel.Cart(
            id = it.id,
            articul = it.articul,
            productId = it.productId,
            name = it.name,
            prices = OrderRegistrationUiModel.Cart.Prices(
                new = it.prices.new,
                old = it.prices.old,
                priceInclDiscount = it.prices.priceInclDiscount
            ),
            isBestPrice = it.isBestPrice,
            size = it.size,
            status = OrderRegistrationUiModel.Cart.Status(
                isAvailable = it.status.isAvailable,
                text = it.status.text
            ),
            tags = it.tags?.filterNotNull(),
            imageUrl = it.imageUrl,
            quantity = it.quantity,
            inStock = it.inStock,
            isFavorite = it.isFavorite,
            categoryId = it.categoryId,
            categoryTitle = it.categoryTitle,
            categoryType = it.categoryType,
            type = it.type,
            delay = it.delay,
            isChangeQuantity = it.isChangeQuantity
        )
    },
    delivery = this.delivery.let { deliveryData ->
        OrderRegistrationUiModel.Delivery(
            available = deliveryData.available.let { availableData ->
                OrderRegistrationUiModel.Delivery.Available(
                    delivery = availableData.delivery.mapTo(mutableListOf()) {
                        // Delivery and pickup options are collected with mapTo into a new
                        // mutableListOf, not the read-only lists that map returns elsewhere. Every
                        // delivery option gets a DeliverySlot wrapper, even when the domain slot
                        // is null; in that case both message and slot inside it are null. Callers
                        // must therefore check the inner fields, not the wrapper. Domain data
                        // coming straight from the first step always falls into this empty-wrapper
                        // case, since that step sets deliverySlot to null.
                        OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable(
                            id = it.id,
                            name = it.name,
                            description = it.description,
                            warningText = it.warningText,
                            deliverySlot = OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable.DeliverySlot(
                                message = it.deliverySlot?.message,
                                slot = it.deliverySlot?.slot?.map { slot ->
                                    OrderRegistrationUiModel.Delivery.Slot(
                                        deliverySlotId = slot.deliverySlotId,
                                        date = slot.date,
                                        time = slot.time
                                    )
                                }
                            )
                        )
                    },
                    pickup = availableData.pickup.mapTo(mutableListOf()) { pickup ->
                        OrderRegistrationUiModel.Delivery.Available.Pickup(
                            id = pickup.id,
                            name = pickup.name,
                            description = pickup.description,
                            warningText = pickup.warningText
                        )
                    },
                    other = availableData.other?.let { other ->
                        OrderRegistrationUiModel.Delivery.Available.Other(
                            title = other.title,
                            info = other.info
                        )
                    }
                )
            },
            current = deliveryData.current?.let { current ->
                OrderRegistrationUiModel.Delivery.Current(
                    id = current.id,
                    name = current.name,
                    description = current.description,
                    date = current.date,
                    price = current.price,
                    type = current.type,
                    priceFrom = current.priceFrom,
                    warningText = current.warningText,
                    coordinates = current.coordinates?.let { coord ->
                        AddressNewUi.Coordinates(
                            latitude = coord.latitude,
                            longitude = coord.longitude
                        )
                    },
                    ax = current.ax,
                    selectedDeliverySlot = current.selectedDeliverySlot?.let { slot ->
                        OrderRegistrationUiModel.Delivery.Slot(
                            deliverySlotId = slot.deliverySlotId, date = slot.date, time = slot.time
                        )
                    },
                )
            },
            message = deliveryData.message,
            isMixedOrder = deliveryData.isMixedOrder,
            deliveryAvailabilityStatus = deliveryData.deliveryAvailabilityStatus
        )
    },
    payment = OrderRegistrationUiModel.Payment(
        currentId = payment.available.firstOrNull { it.isSelected }?.id,
        available = payment.available.map {
            // currentId is the id of the first available payment whose isSelected is true. With
            // options A (not selected), B (selected) and C (selected) it is B's id. With none
            // selected it is null. Each option keeps its isSelected flag and its props list, which
            // stays null when absent. legalProfileCard is converted only when the domain holds
            // one.
            OrderRegistrationUiModel.Payment.AvailablePayment(
                id = it.id,
                name = it.name,
                description = it.description,
                props = it.props?.map { props ->
                    OrderRegistrationUiModel.Props(
                        id = props.id,
                        name = props.name,
                        code = props.code,
                        validate = props.validate,
                        required = props.required,
                        type = props.type,
                        value = props.value,
                        mask = props.mask,
                        length = props.length
                    )
                },
                legalProfileCard = it.legalProfileCard?.toLegalProfileCardUi(),
                type = it.type,
                warningText = it.warningText,
                giftcard = it.giftcard,
                isSelected = it.isSelected,
            )
        },
        preferredReceiptType = payment.preferredReceiptType
    ),
    promo = promo?.map {
        // Promo items and the top-level props list keep their shape, and a null list stays null.
        // In the coupon block, canUse and isLoyaltyAvailable are read through coupon?. and passed
        // to booleanOrFalse, so the Boolean fields receive a value from that helper even when
        // coupon is null.
        OrderRegistrationUiModel.PromoItem(
            description = it.description,
            id = it.id,
            name = it.name,
            shortName = it.shortName
        )
    },
    props = props?.map { props ->
        OrderRegistrationUiModel.Props(
            id = props.id,
            name = props.name,
            code = props.code,
            validate = props.validate,
            required = props.required,
            type = props.type,
            value = props.value,
            mask = props.mask,
            length = props.length
        )
    },
    coupon = OrderRegistrationUiModel.Coupon(
        canUse = coupon?.canUse.booleanOrFalse(),
        name = coupon?.name,
        discount = coupon?.discount,
        data = coupon?.data,
        warningText = coupon?.warningText,
        isLoyaltyAvailable = coupon?.isLoyaltyAvailable.booleanOrFalse()
    ),
    availableCoupons = availableCoupons.map {
        // availableCoupons is mapped without a null check because the domain field is non-null,
        // and an empty list maps to an empty list. The bonus card that follows copies
        // isNeedNotification, loyaltyNumberAttempt, loyaltyCodeInterval, isGetNewCard,
        // isGenerateAvailable and isLoyaltyAvailable. The first step sets all of these to false or
        // null, so they differ only for a domain model filled otherwise.
        OrderRegistrationUiModel.AvailableCoupon(
            coupon = it.coupon, title = it.title, description = it.description, )
    },
    bonusCard = bonusCard?.let { card ->
        OrderRegistrationUiModel.BonusCard(
            canUseBonusesForPay = card.canUseBonusesForPay.booleanOrFalse(),
            data = card.data?.let { data ->
                OrderRegistrationUiModel.BonusCard.Data(
                    cardNumber = data.cardNumber,
                    balanceActive = data.balanceActive,
                    bonusesForPay = data.bonusesForPay,
                    bonusesForBuy = data.bonusesForBuy,
                    isNeedNotification = data.isNeedNotification,
                    loyaltyNumberAttempt = data.loyaltyNumberAttempt,
                    loyaltyCodeInterval = data.loyaltyCodeInterval,
                    withdrawalCount = data.withdrawalCount,
                    withdrawalTime = data.withdrawalTime
                )
            },
            bonusesForBuy = card.bonusesForBuy,
            maxSumForBonusPay = card.maxSumForBonusPay,
            warningText = card.warningText,
            singlePolicy = card.singlePolicy.booleanOrFalse(),
            isGetNewCard = card.isGetNewCard,
            isGenerateAvailable = card.isGenerateAvailable,
            isLoyaltyAvailable = card.isLoyaltyAvailable
        )
    },
    costInfo = costInfo?.map { info ->
        OrderRegistrationUiModel.CostInfo(
            name = info.name, cost = info.cost
        )
    },
    totalCost = totalCost,
    quotasAvailable = quotasAvailable,
    quotasRequired = quotasRequired,
    quotaActivity = quotaActivity,
    canSetQuotas = canSetQuotas,
    location = location?.let {
        // The location id is copied unchanged; it was already turned into text by toString in the
        // first step. cartRecover keeps its version, which the first step sets to null.
        OrderRegistrationUiModel.Location(
            id = it.id, name = it.name, kladrId = it.kladrId
        )
    },
    freeDeliveryNotification = freeDeliveryNotification?.let { notification ->
        OrderRegistrationUiModel.FreeDeliveryModel(
            message = notification.message, notes = notification.notes
        )
    },
    cartRecover = cartRecover?.let { recover ->
        OrderRegistrationUiModel.CartRecoverModel(
            orderId = recover.orderId, dateFrom = recover.dateFrom, version = recover.version
        )
    },
    services = services?.let {
        // Services are built only when the domain holds them. The first step always sets services
        // to null, so this branch runs only for a domain model filled another way. Each nested map
        // lambda uses it, which shadows the outer it. Inside serviceWithDelivery.map, it therefore
        // means one service entry, not the services block.
        OrderRegistrationUiModel.Service(
            message = it.message,
            serviceSlotMessage = it.serviceSlotMessage,
            serviceWithDelivery = it.serviceWithDelivery.map {
                // Services with delivery and services on another day are mapped by two identical
                // blocks, so a new ServiceData field must be added to both. A null product list
                // stays null, and each product keeps its id, name and selection flag.
                OrderRegistrationUiModel.Service.ServiceData(
                    id = it.id,
                    name = it.name,
                    remarkInfo = it.remarkInfo,
                    remarkWarning = it.remarkWarning,
                    allowChooseProduct = it.allowChooseProduct,
                    price = it.price,
                    isSelected = it.isSelected,
                    product = it.product?.map { product ->
                        OrderRegistrationUiModel.Service.Product(
                        productId = product.productId, name = product.name, isSelected = product.isSelected
                    )
                    }
                )
            },
            serviceOtherDay = it.serviceOtherDay.map {
                // Same mapping as the serviceWithDelivery block above, applied to services on
                // another day. A change to either block needs the same change in the other.
                OrderRegistrationUiModel.Service.ServiceData(
                    id = it.id,
                    name = it.name,
                    remarkInfo = it.remarkInfo,
                    remarkWarning = it.remarkWarning,
                    allowChooseProduct = it.allowChooseProduct,
                    price = it.price,
                    isSelected = it.isSelected,
                    product = it.product?.map { product ->
                        OrderRegistrationUiModel.Service.Product(
                            productId = product.productId, name = product.name, isSelected = product.isSelected
                        )
                    }
                )
            },
            serviceSlot = it.serviceSlot.map {
                // serviceWithDelivery, serviceOtherDay and serviceSlot are read without null
                // checks, so they are non-null lists in the domain model. An empty list simply
                // yields an empty UI list.
                OrderRegistrationUiModel.Service.Slot(
                    relatedSlotId = it.relatedSlotId, date = it.date, time = it.time, isSelected = it.isSelected
                )
            }
        )
    },
    giftCard = giftCard.let {
        // The gift card block is always built. Data from the first step arrives as write-off 0, an
        // empty list, canAddGiftCard false and an empty message, which maps to a UI block with no
        // cards.
        OrderRegistrationUiModel.GiftCard(
            totalWriteOff = it.totalWriteOff,
            giftCardList = it.giftCardList.map {
                // Each card keeps only its id and write-off amount.
                OrderRegistrationUiModel.GiftCard.Card(
                    giftCardId = it.giftCardId, giftCardWriteOff = it.giftCardWriteOff
                )
            },
            canAddGiftCard = it.canAddGiftCard,
            message = it.message
        )
    },
    giftCardMaintenance = giftCardMaintenance.let { maintenance ->
        OrderRegistrationUiModel.GiftCardMaintenance(
            disabled = maintenance.disabled,
            message = maintenance.message
        )
    },
    updateNotification = updateNotification?.let { notification ->
        OrderRegistrationUiModel.UpdateNotification(
            title = notification.title,
            description = notification.description
        )
    },
    maxDeliveryDays = maxDeliveryDays,
    deliveryNotification = deliveryNotification,
    userType = UserType.toUserType(userType),
    total = this.total?.let {
        // total is null after the first step, so the UI total is null unless the domain model
        // carries one. Each amount is copied without conversion, and comment is passed through as
        // is.
        OrderRegistrationUiModel.Total(
            totalAmountFinal = it.totalAmountFinal,
            amountBase = it.amountBase,
            totalAmountInclInvDisc = it.totalAmountInclInvDisc,
            totalAmountInclInv = it.totalAmountInclInv,
            deliveryAmountInclDisc = it.deliveryAmountInclDisc,
            relatedAmountInclDisc = it.relatedAmountInclDisc,
            giftCardWriteOff = it.giftCardWriteOff,
            discountAmount = it.discountAmount,
            loyaltyWriteOff = it.loyaltyWriteOff,
            couponDiscount = it.couponDiscount,
            isDeliveryWithLifting = it.isDeliveryWithLifting
        )
    },
    comment = comment
)

/**
 * Declares no members; the conversions are the top-level extension functions in this file.
 */
class OrderRegistrationMapper
