/*
 * Describes the delivery response body for kotlinx.serialization: a data wrapper holding nullable
 * delivery pricing and a services-active flag.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryNetModel(
	val data: DeliveryNetModelData
) {
	@Serializable
	data class DeliveryNetModelData(
		val delivery: DeliveryNetModelDeliveryData?,
		val services: DeliveryNetModelServiceData?
	) {
		/**
		 * No field has a default, so each key must appear in the JSON or decoding fails.
		 */
		@Serializable
		data class DeliveryNetModelDeliveryData(
			val title: String,
			val deliveryPrice: Int,
			val deliveryDate: String,
			val freePrice: Int
		)

		@Serializable
		data class DeliveryNetModelServiceData(
			val isServicesActive: Boolean
		)
	}
}
