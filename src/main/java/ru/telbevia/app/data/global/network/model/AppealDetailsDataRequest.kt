/*
 * Serializable request body that looks up one appeal by its UID.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes RequestSource and SearchType even at their defaults; a null TreatmentUID is
 * left out unless the format encodes defaults.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class AppealDetailsDataRequest(
    @SerialName("TreatmentUID")
    val treatmentUID: String? = null,
    @EncodeDefault
    @SerialName("RequestSource")
    val requestSource: String = "MOBAPP",
    @EncodeDefault
    @SerialName("SearchType")
    val searchType: String = "ByUID"
)
