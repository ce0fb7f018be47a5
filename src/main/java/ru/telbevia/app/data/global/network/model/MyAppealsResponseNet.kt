/*
 * Deserializes an appeals response, mapping its capitalized JSON keys, such as RequestStatus and
 * TreatmentList, onto the camel-case properties below.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization rejects a body that lacks any of the four
 * keys.
 */
@Serializable
data class MyAppealsResponseNet(
    @SerialName("RequestSource") val requestSource: String,
    @SerialName("RequestStatus") val requestStatus: Boolean,
    @SerialName("RequestInfo") val requestInfo: String,
    @SerialName("TreatmentList") val treatmentList: List<AppealNet>
)
