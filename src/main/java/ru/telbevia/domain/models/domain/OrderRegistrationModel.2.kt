package ru.telbevia.domain.models.domain

/**
 * Fields are var, so equals and hashCode change when reassigned; don't reassign while an instance
 * sits in a hash set or map key.
 */
data class OrderRegistrationModel(
    var coupon: Coupon?,
) {

    data class AvailableCoupon(
        val coupon: String,
        val title: String,
        val description: String,
    )

    data class BonusCard(
        var canUseBonusesForPay: Boolean,
        var data: Data?,
        var bonusesForBuy: Int?,
        var maxSumForBonusPay: Int?,
        var warningText: String?,
        var singlePolicy: Boolean,
        val isGetNewCard: Boolean?,
        val isGenerateAvailable: Boolean?,
        val isLoyaltyAvailable: Boolean,

        ) {
        /**
         * bonusesForBuy here is a non-null Double, separate from the outer nullable Int field;
         * nothing here keeps them in sync.
         */
        data class Data(
            var cardNumber: String,
            var balanceActive: Long?,
            var bonusesForPay: Long,
            var bonusesForBuy: Double,
            val isNeedNotification: Boolean,
            val loyaltyNumberAttempt: Int?,
            val loyaltyCodeInterval: Int?,
            var withdrawalCount: Double?,
            var withdrawalTime: String?,
        )
    }
}
