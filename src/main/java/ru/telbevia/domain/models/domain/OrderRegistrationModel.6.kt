package ru.telbevia.domain.models.domain

import ru.telbevia.domain.models.domain.checkout.LegalProfileCard

// Nested payment, promo item and property models that describe an order registration.
data class OrderRegistrationModel(
    val id: String,
    val delivery: Delivery?,
    val orderId: String,
    val promoItems: List<PromoItem>?,
    val subOrders: List<SubOrderModel>?,
    val riskItem: String?,
    var payment: Payment,
    val redirectUrl: String?,
    val total: String?,
    val shippingTotal: String?,
    val discountValue: String?,
    val currency: String?,
    val appliedRewards: Map<String, String>?,
    val itemsTotal: String?,
    val heightTotal: String?,
    val isGiftPossible: Boolean,
    val orderType: String?,
    val deliveryDate: String?,
    val needSurvey: Boolean,
    val paymentInfo: List<PaymentInfo>?,
    var props: List<Props>?,
    val addInfoForOrder: AdditionalOrderInformation?,
    val advisorLink: String
) {
}
