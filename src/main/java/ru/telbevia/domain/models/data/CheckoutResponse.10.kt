package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
class CheckoutResponse {

    @Serializable
    class Loyalty {
        /**
         * Fields with a null default may be absent from the JSON; the others must be present or
         * decoding fails.
         */
        @Serializable
        data class LoyaltyCard(
            val number: String,
            val totalBalance: Long,
            val availableBalance: Long,
            val loyaltyWriteOff: Long? = null,
            val bonusesForOrder: Int? = null,
            val isNeedNotification: Boolean,
            val loyaltyNumberAttempt: Int? = null,
            val loyaltyCodeInterval: Int? = null,
            val withdrawalCount: Int,
            val withdrawalTime: String? = null
        )
    }
}
