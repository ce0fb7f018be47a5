/*
 * Serializable quota request body that maps two order fields to the OrderType and OrderUID serial
 * names, plus a RequestSource that defaults to MOBAPP.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class GetServiceQuotaRequest(

    @SerialName("OrderType") val orderType: String,
    @SerialName("OrderUID") val orderUID: String,
    @EncodeDefault @SerialName("RequestSource") val requestSource: String = "MOBAPP",
)
