/*
 * Holds the details of one pickup point as decoded by kotlinx.serialization, with nested types for
 * size limits, per-day hours and delivery terms.
 */
package ru.telbevia.domain.models.data.pickup

import kotlinx.serialization.Serializable

/**
 * Properties without a default are required, so decoding fails when any of them is missing, while
 * those defaulting to null may be absent.
 */
@Serializable
data class PvzPointDetailResponse(
    val operatorId: String,
    val operatorNameFull: String? = null,
    val operatorNameShort: String? = null,
    val urlInfoOperator: String,
    val serviceId: String? = null,
    val pickPointId: String,
    val name: String,
    val nameInternalFull: String,
    val nameInternalShort: String? = null,
    val type: String,
    val zipCode: String? = null,
    val kladrCode: String? = null,
    val city: String,
    val addressFull: String,
    val addressShort: String? = null,
    val metroStation: String? = null,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val schedule: String,
    val active: Boolean,
    val comment: String? = null,
    val commentInternal: String? = null,
    val urlInfo: String? = null,
    val dimensions: Dimensions,
    val delivery: Delivery? = null,
    val storageTime: Int? = null,
    val scheduleDetails: List<ScheduleDetails>
) {
    /**
     * Every limit is optional, so an empty object decodes to all nulls.
     */
    @Serializable
    data class Dimensions(
        val weightMax: Double? = null,
        val volumeMax: Double? = null,
        val lengthMax2Side: Double? = null,
        val lengthMaxBigSide: Double? = null,
        val widthMax: Double? = null,
        val heightMax: Double? = null,
        val depthMax: Double? = null
    )

    /**
     * All six fields are required, so one incomplete entry fails decoding of the whole response;
     * times stay unparsed strings.
     */
    @Serializable
    data class ScheduleDetails(
        val day: Int,
        val openTime: String,
        val closeTime: String,
        val lunchFrom: String,
        val lunchTo: String,
        val groupId: Int
    )

    /**
     * Both this object and each of its fields may be absent.
     */
    @Serializable
    data class Delivery(
        val deliveryCost: Double? = null,
        val deliveryMinDay: Int? = null,
        val deliveryMaxDay: Int? = null,
    )
}
