/*
 * Holds a loyalty card's balance, number, phone, status and write-off flag.
 */
package ru.telbevia.domain.models.data.profile.loyalty.balance

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, and no field has a default, so each key must be present
 * when decoding.
 */
@Serializable
data class LoyaltyCardBalanceResponse(
	val balance: Int,
	val cardNumber: String,
	val phone: Long,
	val cardStatus: String,
	val possibilityWriteOff: Boolean
)
