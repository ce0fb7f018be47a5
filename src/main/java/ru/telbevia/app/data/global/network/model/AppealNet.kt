/*
 * Holds one treatment record decoded from JSON with kotlinx.serialization, mapping each
 * capitalized JSON key to a nullable string property. The nested Options object carries one call
 * flag, and isCallAvailable folds its possible absence into a plain Boolean.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys still decodes.
 */
@Serializable
data class AppealNet(
    @SerialName("TreatmentUID") val treatmentUIDValue: String? = null,
    @SerialName("TreatmentID") val treatmentIDValue: String? = null,
    @SerialName("TreatmentStatus") val treatmentStatusValue: String? = null,
    @SerialName("TreatmentStatusId") val treatmentStatusIdValue: String? = null,
    @SerialName("TreatmentStatus2") val treatmentStatus2Value: String? = null,
    @SerialName("TreatmentStatus2Id") val treatmentStatus2IdValue: String? = null,
    @SerialName("TreatmentStatus2Url") val treatmentStatus2UrlValue: String? = null,
    @SerialName("TreatmentCreatedDate") val treatmentCreatedDateValue: String? = null,
    @SerialName("TreatmentControlDate") val treatmentControlDateValue: String? = null,
    @SerialName("TreatmentModifiedDate") val treatmentModifiedDateValue: String? = null,
    @SerialName("TreatmentSalesID") val treatmentSalesIDValue: String? = null,
    @SerialName("ClientIDValue") val clientIDValue: String? = null,
    @SerialName("TreatmentCause") val treatmentCauseValue: String? = null,
    val options: Options? = null,
) {

    /**
     * Options has no SerialName, so it is read from the JSON key "options".
     */
    @Serializable
    data class Options(
        val isCallAvailable: Boolean? = null
    )

    /**
     * Returns true only when options is present and its flag is true; a null options or a null
     * flag both give false.
     */
    fun isCallAvailable() = options?.isCallAvailable == true
}
