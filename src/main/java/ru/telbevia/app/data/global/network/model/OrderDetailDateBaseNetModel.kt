/*
 * Holds the delivery dates parsed from JSON, where each date string carries its list of time slots
 * and each slot has an id and a time string.
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because available is nullable, callers must handle a null list as well as an empty one.
 */
data class OrderDetailDateBaseNetModel(@param:JsonProperty("available") @get:JsonProperty("available") val available: ArrayList<OrderDetailDateModel>?) {
    data class OrderDetailDateModel(@param:JsonProperty("date") @get:JsonProperty("date") val date: String,
                                    @param:JsonProperty("times") @get:JsonProperty("times") val times: ArrayList<OrderDetailTimesModel>
    ) {
        data class OrderDetailTimesModel(@param:JsonProperty("id") @get:JsonProperty("id") val id: String, @param:JsonProperty("time") @get:JsonProperty("time") val time: String)
    }
}
