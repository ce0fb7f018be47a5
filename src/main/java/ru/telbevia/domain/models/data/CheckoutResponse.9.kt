package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
class CheckoutResponse {

	// MARK: - Subtypes

	@Serializable
	data class Location(
		val id: Int,
		val name: String,
	)

	/**
	 * The Boolean flags are required when decoding; message and loyaltyCard may be absent and
	 * become null.
	 */
	@Serializable
	data class Loyalty(
		val message: String? = null,
		val isGetNewCard: Boolean,
		val isGenerateAvailable: Boolean,
		val loyaltyCard: LoyaltyCard? = null,
		val isWriteOffAvailable: Boolean,
		val isLoyaltyAvailable: Boolean,
	)

}
