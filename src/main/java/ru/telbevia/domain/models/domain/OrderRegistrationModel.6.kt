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
    /**
     * Shared by the order's own props and each available payment's props; every field is var, so
     * values can be changed in place.
     */
    data class Props(
        var id: String,
        var name: String,
        var code: String,
        var validate: String?,
        var required: Boolean,
        var type: String,
        var value: String,
        var mask: String? = "",
        var length: Int? = null
    )
    /**
     * Only id is required; the text fields may be null.
     */
    data class PromoItem(
        val description: String?,
        val id: String,
        val name: String?,
        val shortName: String?
    )
    /**
     * Never null in the order, even when currentId is null.
     */
    data class Payment(
        val currentId: String?,
        var available: List<AvailablePayment>,
        var preferredReceiptType: String?
    ) {
        /**
         * isSelected is a val that defaults to false, so marking an option selected needs copy().
         */
        data class AvailablePayment(
            var id: String,
            var name: String,
            var description: String,
            var props: List<Props>?,
            val legalProfileCard: LegalProfileCard?,
            var type: String?,
            var warningText: String?,
            var giftcard: Boolean,
            val isSelected: Boolean = false
        )
    }
}
