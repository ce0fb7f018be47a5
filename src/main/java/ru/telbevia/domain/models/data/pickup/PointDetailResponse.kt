/*
 * Models a pickup point's detail reply for kotlinx.serialization: a success flag, a required
 * payload of address, ids, coordinates and optional extras, and an optional error string.
 */
package ru.telbevia.domain.models.data.pickup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data has no default, so decoding fails when the payload key is absent, even if isSuccess is
 * false.
 */
@Serializable
data class PointDetailResponse(
    val isSuccess: Boolean,
    val data: Data,
    val errors: String? = null
) {
    @Serializable
    data class Data(
        val addressFull: String,
        val addressShort: String? = null,
        val schedule: String? = null,
        val pointId: String,
        val operatorId: String,
        val nameInternalFull: String,
        val delivery: Delivery? = null,
        val latitude: Double,
        val longitude: Double,
        val phone: String? = null,
        val metroStation: String? = null,
        val storageTime: Int? = null
    ) {
        /**
         * The JSON keys deliveryTimeMin and deliveryTimeMax are read into these shorter property
         * names.
         */
        @Serializable
        data class Delivery(
            @SerialName("deliveryTimeMin")
            val timeMin: Int,

            @SerialName("deliveryTimeMax")
            val timeMax: Int
        )
    }
}
