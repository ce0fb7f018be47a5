/*
 * Plain value holder for a bonus card's balances, disposal and status fields; only commonBalance
 * may be null.
 */
package ru.telbevia.domain.models.domain.profile.loyalty.bonus_history

data class BonusCard(
    val loyaltyCardId: String,
    val phone: Long,
    val bonusBalance: Int,
    val commonBalance: Int?,
    val disposeBonus: Int,
    val disposeDate: String,
    val cardStatus: String,
    val possibilityWriteOff: Boolean,
    val modifiedDt: String
)
