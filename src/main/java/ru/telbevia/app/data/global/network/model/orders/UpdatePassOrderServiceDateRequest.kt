/*
 * Describes the JSON body of a request that changes a pass order's service date and vehicle
 * details, serialized with kotlinx.serialization. The outer class holds the order identifiers and
 * nests the service data under the "ServiceData" key.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is experimental serialization API. Each property is
 * written under the capitalized key given by its SerialName.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class UpdatePassOrderServiceDateRequest(
    // The request source is always written, even when it keeps its default value.
    @EncodeDefault @SerialName("RequestSource") val source: String = "MOBAPP",
    @SerialName("OrderType") val orderType: String,
    @SerialName("OrderUID") val orderUID: String,
    @SerialName("ServiceData") val serviceData: PassQuotaServiceRequest
) {

    /**
     * Every field is nullable and has no default, so callers must pass each one explicitly. With
     * default Json settings, a null field is still written as JSON null.
     */
    @Serializable
    class PassQuotaServiceRequest(
        @SerialName("ServiceDate") val serviceDate: String?,
        @SerialName("ServiceId") val serviceId: String?,
        @SerialName("ServiceTime") val serviceTime: String?,
        @SerialName("ResponsiblePersonName") val responsiblePersonName: String?,
        @SerialName("IsForeignOrSpecificVehicleNumber") val isForeignOrSpecificVehicleNumber: Boolean?,
        @SerialName("VehicleNumber") val vehicleNumber: String?,
        @SerialName("VehicleRegion") val vehicleRegion: String?,
        @SerialName("VehicleBrand") val vehicleBrand: String?,
        @SerialName("VehicleModel") val vehicleModel: String?,
        @SerialName("TrailerAvail") val trailerAvailable: Boolean?
    )
}
