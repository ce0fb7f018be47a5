/*
 * Describes a delivery status decoded from JSON with kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model.orders.delivery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys leave fields null; the JSON key message fills errorMessage.
 */
@Serializable
data class DeliveryStatusNetModule(
    val estimatedTime: String? = null,
    val queueNumber: Int? = null,
    val driverPhone: String? = null,
    @SerialName("message") val errorMessage: String? = null,
)
