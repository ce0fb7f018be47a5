/*
 * Serializable request body with only OrderType and OrderUID, carrying no RequestSource field.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetServiceQuotaRequestV3(

    @SerialName("OrderType") val orderType: String,
    @SerialName("OrderUID") val orderUID: String,
)
