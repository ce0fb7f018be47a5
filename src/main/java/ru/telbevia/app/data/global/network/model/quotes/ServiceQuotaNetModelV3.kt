/*
 * Holds a JSON response decoded with kotlinx.serialization; each top-level field is nullable and
 * defaults to null, so missing keys decode without error.
 */
package ru.telbevia.app.data.global.network.model.quotes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceQuotaNetModelV3(
    @SerialName("RequestStatus") val requestStatus: Boolean? = null,
    @SerialName("RequestInfo") val requestInfo: String? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("RequestInfoID") val requestInfoId: String? = null,
    @SerialName("OrderUID") val orderUid: String? = null,
    @SerialName("serviceDataList") val serviceList: List<QuotaServiceNetModel>? = null,
) {
    /**
     * Unlike the outer fields, all three slot fields are required, so an entry missing any key
     * fails decoding.
     */
    @Serializable
    data class QuotaServiceNetModel(
        val serviceDate: String,
        val serviceId: String,
        val serviceTime: String,
    )
}
