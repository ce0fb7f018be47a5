/*
 * Jackson binds a service type, its services and optional quota time slots to and from JSON, with
 * each property tied to an explicit key for both reading and writing.
 */
package ru.telbevia.app.data.global.network.model.quotes

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property quoteList reads and writes the JSON key quotaList and is nullable, so a response
 * without a quota list still deserializes.
 */
data class QuotasServiceNetModel(
    @param:JsonProperty("serviceType") @get:JsonProperty("serviceType") val serviceType: String,
    @param:JsonProperty("serviceList") @get:JsonProperty("serviceList") val serviceList: List<Service>,
    @param:JsonProperty("quotaList") @get:JsonProperty("quotaList") val quoteList: List<Quote>?,
    @param:JsonProperty("serviceTypeCode") @get:JsonProperty("serviceTypeCode") val serviceTypeCode: String
){

    /**
     * The date and times stay raw strings, with no parsing or format check at this level.
     */
    data class Quote(
        @param:JsonProperty("detailService") @get:JsonProperty("detailService") val detailService: String,
        @param:JsonProperty("date") @get:JsonProperty("date") val date: String,
        @param:JsonProperty("timeFrom") @get:JsonProperty("timeFrom") val timeFrom: String,
        @param:JsonProperty("timeTo") @get:JsonProperty("timeTo") val timeTo: String
    )

    data class Service(
        @param:JsonProperty("serviceId") @get:JsonProperty("serviceId") val serviceId: String,
        @param:JsonProperty("serviceSubType") @get:JsonProperty("serviceSubType") val serviceSubType: String
    )

}
