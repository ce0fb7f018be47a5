/*
 * Holds a point's detail reply as Jackson reads it: a success flag, a nested Data record and an
 * errors string. Each property names its JSON key twice: on the constructor parameter, which
 * Jackson uses when building the object, and on the getter, which it uses when writing JSON.
 * Reading and writing therefore use the same key.
 */
package ru.telbevia.app.data.global.network.model.servicevgh

import com.fasterxml.jackson.annotation.JsonProperty

data class PointDetailResponse(
    @JsonProperty("isSuccess") @get:JsonProperty("isSuccess") val isSuccess: Boolean,
    @JsonProperty("data") @get:JsonProperty("data") val data: Data,
    @JsonProperty("errors") @get:JsonProperty("errors") val errors: String?
) {
    data class Data(
        @JsonProperty("addressFull") @get:JsonProperty("addressFull") val addressFull: String,
        @JsonProperty("addressShort") @get:JsonProperty("addressShort") val addressShort: String?,
        @JsonProperty("schedule") @get:JsonProperty("schedule") val schedule: String,
        @JsonProperty("pointId") @get:JsonProperty("pointId") val pointId: String,
        @JsonProperty("operatorId") @get:JsonProperty("operatorId") val operatorId: String,
        @JsonProperty("nameInternalFull") @get:JsonProperty("nameInternalFull") val nameInternalFull: String,
        @JsonProperty("delivery") @get:JsonProperty("delivery") val delivery: Delivery?,
        @JsonProperty("latitude") @get:JsonProperty("latitude") val latitude: Double,
        @JsonProperty("longitude") @get:JsonProperty("longitude") val longitude: Double,
        @JsonProperty("phone") @get:JsonProperty("phone") val phone: String?,
        @JsonProperty("metroStation") @get:JsonProperty("metroStation") val metroStation: String?,
        @JsonProperty("storageTime") @get:JsonProperty("storageTime") val storageTime: Int?
    ) {
        /**
         * Reads the JSON keys deliveryTimeMin and deliveryTimeMax into the shorter Kotlin names
         * timeMin and timeMax.
         */
        data class Delivery(
            @JsonProperty("deliveryTimeMin") @get:JsonProperty("deliveryTimeMin") val timeMin: Int,
            @JsonProperty("deliveryTimeMax") @get:JsonProperty("deliveryTimeMax") val timeMax: Int
        )
    }
}
