/*
 * Holds a quota reply decoded from JSON with kotlinx.serialization, where SerialName maps the
 * reply's capitalised keys onto these properties.
 */
package ru.telbevia.app.data.global.network.model.quotes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only requestStatus is required; every other field defaults to null, so a reply without them
 * still decodes.
 */
@Serializable
data class ServiceQuotaNetModel(
    @SerialName("RequestStatus") val requestStatus: Boolean,
    @SerialName("RequestInfo") val requestInfo: String? = null,
    @SerialName("RequestInfoID") val requestInfoId: String? = null,
    @SerialName("OrderUID") val orderUid: String? = null,
    @SerialName("ServiceDataList") val serviceList: List<QuotaServiceNetModel>? = null
) {
    /**
     * All three fields lack defaults, so an entry missing any key fails decoding of the whole
     * reply; date and time stay unparsed strings.
     */
    @Serializable
    data class QuotaServiceNetModel(
        @SerialName("ServiceDate") val serviceDate: String,
        @SerialName("ServiceId") val serviceId: String,
        @SerialName("ServiceTime") val serviceTime: String
    )
}
