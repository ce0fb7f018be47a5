/*
 * Holds one order's data as nested value types: an outer record with id, contact, delivery and
 * payment fields, plus nested types for items, prices, a notice, payment options and cost entries.
 * It has no logic, and nearly every property is var, so callers can change a model in place.
 */
package ru.telbevia.domain.models.domain

/**
 * As a data class, equals and hashCode cover all 23 constructor properties, nested lists included.
 */
data class ByOneClickModel(
    var id: String,
    var payment: String?,
    var paymentType: String?,
    var delivery: String?,
    var items: List<Items>?,
    var prices: Prices?,
    var deliveryAddress: String?,
    var fullName: String?,
    var phone: String?,
    var email: String?,
    var notice: String?,
    var additionalServiceNotice: AdditionalServiceNotice?,
    var flocktory: String?,
    var isPaid: Boolean,
    var bonusesForPurchase: Int?,
    var orderNumber: String?,
    var comment: String?,
    var availablePayment: AvailablePayment?,
    var token: String?,
    var bonusesForNewCard: Long?,
    var deliveryMoveTime: String?,
    var deliveryType: String?,
    var costInfo: List<CostInfo>?
) {
    data class Items(
        var id: String,
        var articul: String,
        var name: String,
        var price: Int,
        var oldPrice: Int?,
        var quantity: Int,
        var type: String,
        var image: String?
    )

    /**
     * Only result can be reassigned; bonus and delivery are fixed once built.
     */
    data class Prices(
        val bonus: Int,
        val delivery: Int,
        var result: Int
    )

    data class AdditionalServiceNotice(
        val text: String?,
        val link: String?
    )

    data class AvailablePayment(
        var leftTime: Int,
        var totalTime: Long,
        var information: String?,
        var canPayWithCash: Boolean,
        var paymentSystems: List<PaymentSystem>?
    ) {
        data class PaymentSystem(
            var id: Long,
            var name: String,
            var type: String,
            var paymentUrl: String?
        )
    }

    /**
     * Unlike its siblings this is a plain class, so it gets no copy or toString, and two entries
     * with equal name and cost are not equal, which also makes outer models holding such lists
     * compare unequal.
     */
    class CostInfo(
        var name: String,
        var cost: Int
    )
}
