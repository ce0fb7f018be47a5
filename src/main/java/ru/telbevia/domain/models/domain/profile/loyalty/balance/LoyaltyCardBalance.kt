/*
 * Plain value holder for a loyalty card's balance and status, with no behaviour.
 */
package ru.telbevia.domain.models.domain.profile.loyalty.balance

data class LoyaltyCardBalance (
    val balance: Int,
    val cardNumber: String,
    val phone: Long,
    val cardStatus: String,
    val possibilityWriteOff: Boolean
)
