/*
 * Jackson maps this order request body, which sets a new service date and time, to and from JSON;
 * the service fields are nested under ServiceData.
 */
package ru.telbevia.app.data.global.network.model.orders

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Putting JsonProperty on both the constructor parameters and the getters makes Jackson read and
 * write the same keys; RequestSource defaults to "MOBAPP" unless set.
 */
data class UpdateOrderServiceDateRequest(
    @param:JsonProperty("RequestSource")
    @get:JsonProperty("RequestSource")
    val source: String = "MOBAPP",
    @param:JsonProperty("OrderType")
    @get:JsonProperty("OrderType")
    val orderType: String,
    @param:JsonProperty("OrderUID")
    @get:JsonProperty("OrderUID")
    val orderUID: String,
    @param:JsonProperty("ServiceData")
    @get:JsonProperty("ServiceData")
    val serviceData: QuotaServiceRequest
) {

    /**
     * Date and time are kept as plain strings, so their format is not checked here.
     */
    class QuotaServiceRequest(
        @param:JsonProperty("ServiceDate")
        @get:JsonProperty("ServiceDate")
        val serviceDate: String,
        @param:JsonProperty("ServiceId")
        @get:JsonProperty("ServiceId")
        val serviceId: String,
        @param:JsonProperty("ServiceTime")
        @get:JsonProperty("ServiceTime")
        val serviceTime: String
    )
}
