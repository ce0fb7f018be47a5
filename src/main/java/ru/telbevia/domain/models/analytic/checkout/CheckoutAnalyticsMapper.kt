/*
 * Builds the two checkout analytics events, one for the checkout button click and one for the
 * checkout screen view, from the order and order-registration UI models. Both functions read cart,
 * delivery, payment, coupon and bonus data and fall back to zero, empty strings or empty lists
 * when nested values are null. Each resolves the shipment name in the same order: courier options,
 * then pickup options, then the title of the "other" option. No state is kept between calls.
 */
package ru.telbevia.domain.models.analytic.checkout

import java.util.HashMap
import java.util.Locale
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.orNo
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * When orderModel is null, the order id is empty, the item-based sums and cart size are zero and
 * testOrder is false. Cart lists and delivery data still come from orderRegModel.
 */
fun mapToTrackClickCheckout(
    orderModel: BaseOrderUiModel?,
    orderRegModel: OrderRegistrationUiModel,
    orderIsPaid: Boolean,
    hashOfGoodsServices: HashMap<*, *>,
    hashOfDeliveryServices: HashMap<*, *>,
    errorMessage: String?,
    promoGoodsSet: String,
    promoId: List<String>,
    promoType: List<String>,
    promoName: List<String>
): TrackClickCheckout {
    // Keeps only the digits of the order id, so "A-12/34" becomes "1234".
    val orderId = orderModel?.orderIdString?.filter(Char::isDigit) ?: ""
    // A coupon counts as used only if its name has a non-whitespace character.
    val couponUsed = !orderRegModel.coupon?.name.isNullOrBlank()
    // Starts from the placed order's item prices. It is a var because the cart discount may be
    // taken off below.
    var sum = orderModel?.orderInfo?.items?.sumOf { it.price }.intOrZero()
    // The discount is the sum of old minus new price over the registration cart entries. For
    // example, entries priced 1000→800 and 500→500 give 200.
    val discount = orderRegModel.cart?.sumOf { it.prices.old - it.prices.new } ?: 0
    val bonusesUsed = orderModel?.orderInfo?.prices?.bonus.intOrZero()
    // For example, with an item sum of 1500, a discount of 200 and a coupon, finalPrice is 1300.
    // With neither bonuses nor a coupon it stays 1500.
    if (bonusesUsed > 0 || couponUsed) {
        sum -= discount // Проверяем использование бонусов и купона
    }
    // True only when the purchase earns a positive bonus amount.
    val bonuses = orderModel?.orderInfo?.bonusesForPurchase.intOrZero() > 0
    val deliveryMethod: String

    val deliveryMethodId = orderRegModel.delivery.current?.id
    val deliveryMethodLabel = orderRegModel.delivery.available.other?.title ?: ""
    // Ids are compared exactly here, including case, unlike the view mapper.
    val deliveryElement = orderRegModel.delivery.available.delivery.find { it.id == deliveryMethodId }
    val pickupElement = orderRegModel.delivery.available.pickup.find { it.id == deliveryMethodId }
    // If the current id matches no courier or pickup option, or there is no current delivery, the
    // name falls back to the "other" title, then to "".
    deliveryMethod = (deliveryElement?.name ?: pickupElement?.name) ?: deliveryMethodLabel

    // The selected payment is found by comparing each option id with the string form of currentId.
    val paymentMethod = orderRegModel.payment.available.find { it.id == orderRegModel.payment.currentId.toString() }
    val availableDeliveries = orderRegModel.delivery.deliveryAvailabilityStatus
    return TrackClickCheckout(
        totalPrice = orderRegModel.totalCost,
        orderId = orderId,
        deliveryPrice = orderRegModel.delivery.current?.price.intOrZero(),
        deliveryType = deliveryMethod,
        paymentMethod = paymentMethod?.name.orNo(),
        paymentStatus = orderIsPaid,
        cartSize = orderModel?.orderInfo?.items?.size.intOrZero(),
        finalPrice = sum,
        priceWithoutDiscount = orderModel?.orderInfo?.items?.sumOf { it.oldPrice.intOrZero() }.intOrZero(),
        goodsServices = hashOfGoodsServices.values.joinToString(),
        deliveryServices = hashOfDeliveryServices.values.joinToString(),
        couponUsed = couponUsed,
        bonusPointsUsed = bonusesUsed,
        bonusPointsAdded = bonuses,
        haveProductWithBestPrice = orderRegModel.cart?.any { it.isBestPrice == true } ?: false,
        mixedOrder = orderRegModel.delivery.available.other != null,
        checkoutError = errorMessage,
        categoryTypes = orderRegModel.cart?.map { it.categoryType.orEmpty() } ?: listOf(),
        categories = orderRegModel.cart?.map { it.categoryTitle } ?: listOf(),
        articles = orderRegModel.cart?.map { it.articul } ?: listOf(),
        goods = orderRegModel.cart?.map { it.name } ?: listOf(),
        goodsStatus = orderRegModel.cart?.map { it.status.text } ?: listOf(),
        ids = orderRegModel.cart?.map { it.id } ?: listOf(),
        bonusPointsBurnDate = orderRegModel.bonusCard?.data?.withdrawalTime,
        testOrder = orderModel?.orderInfo?.hasTestData() ?: false,
        promoGoodsSet = promoGoodsSet,
        promoType = promoType,
        promoId = promoId,
        promoName = promoName,
        deliveryAvailabilityStatus = availableDeliveries
    )
}

fun mapToTrackViewCheckout(
    orderUiModel: OrderRegistrationUiModel,
    haveActiveAssemblyService: Boolean,
    currentDeliveryQuota: String?,
    currentAssemblyQuota: String?,
    authorizedUser: Boolean,
    personalDataIsFilled: Boolean,
    abNewCart: Boolean
): TrackViewCheckout {
    val assemblyQuotaOn = currentAssemblyQuota != null
    val bonusburnOn = orderUiModel.bonusCard?.data != null
    val hasBonuses = orderUiModel.bonusCard?.data?.bonusesForPay?.toInt().intOrZero() > 0
    val totalDiscounts = orderUiModel.cart?.sumOf { it.prices.old - it.prices.new }.intOrZero()
    // Adds the cart discount back onto the total: a totalCost of 1300 with 200 of discounts gives
    // 1500.
    val priceWithDiscounts = orderUiModel.totalCost + totalDiscounts
    val productsCount = orderUiModel.cart.orEmpty().size
    val categoriesId = orderUiModel.cart.orEmpty().map { it.categoryId }
    val categoriesTitle = orderUiModel.cart.orEmpty().map { it.categoryTitle }
    val categoriesType = orderUiModel.cart.orEmpty().map { it.categoryType.orEmpty() }
    // True when any payment option is selected; it is sent as choosePaymentMethod.
    val promoApplied = orderUiModel.payment.available.any { it.isSelected }
    val paymentMethod = orderUiModel.payment.available.find { it.isSelected }?.name
    val deliveryArea = orderUiModel.location?.name.orEmpty()
    // Uses isNullOrEmpty, so a whitespace-only coupon name counts as used here, while the click
    // mapper does not count it.
    val hasCoupon = !orderUiModel.coupon?.name.isNullOrEmpty()
    val deliveryCost = orderUiModel.delivery.current?.price.intOrZero()
    // Has three states: "True" when a delivery quota is present, "False" when there is none and no
    // courier options exist, and null otherwise.
    val noDelivery = if (currentDeliveryQuota != null) "True" else if (orderUiModel.delivery.available.delivery.isEmpty()) "False" else null
    val productNames = orderUiModel.cart.orEmpty().map { it.name }
    val productsId = orderUiModel.cart.orEmpty().map { it.id }
    val productsArticul = orderUiModel.cart.orEmpty().map { it.articul }
    val shipmentStatus = orderUiModel.cart.orEmpty().map { it.status.text }
    // Ids are lowercased with Locale.ROOT, so matching ignores case the same way on any device
    // locale. If there is no current id, this is null and only an option with a null id matches.
    val deliveryMethodType = orderUiModel.delivery.current?.id?.lowercase(Locale.ROOT)
    val deliveryName: String
    val deliveryMethodDelivery = orderUiModel.delivery.available.delivery.find { it.id?.lowercase(Locale.ROOT) == deliveryMethodType }
    val deliveryMethodPickup = orderUiModel.delivery.available.pickup.find { it.id?.lowercase(Locale.ROOT) == deliveryMethodType }
    val deliveryMethodPochta = orderUiModel.delivery.available.other
    deliveryName = deliveryMethodDelivery?.name ?:
            deliveryMethodPickup?.name ?:
            deliveryMethodPochta?.title.orEmpty()
    val availableDeliveries = orderUiModel.delivery.deliveryAvailabilityStatus
    return TrackViewCheckout(
        assemblyAdd = haveActiveAssemblyService,
        assemblyQuotasOn = assemblyQuotaOn,
        authorizedUser = authorizedUser,
        bonusCardAdded = bonusburnOn,
        bonusPointsUsed = hasBonuses,
        cartDiscountPrice = totalDiscounts,
        cartFinalPrice = orderUiModel.totalCost,
        cartPriceWithoutDiscount = priceWithDiscounts,
        cartSize = productsCount,
        categoryList = categoriesTitle,
        categoryIds = categoriesId,
        categoryTypes = categoriesType,
        choosePaymentMethod = promoApplied,
        city = deliveryArea,
        couponUsed = hasCoupon,
        deliveryPrice = deliveryCost,
        deliveryQuotasOn = noDelivery,
        goods = productNames,
        ids = productsId,
        articuls = productsArticul,
        goodsStatus = shipmentStatus,
        paymentMethod = paymentMethod,
        personalDataFilled = personalDataIsFilled,
        shipmentMethod = deliveryName.ifEmpty { "Не выбран" },
        abNewCart = abNewCart,
        deliveryAvailabilityStatus = availableDeliveries
    )
}
