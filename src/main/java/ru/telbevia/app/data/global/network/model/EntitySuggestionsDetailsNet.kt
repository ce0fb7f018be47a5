/*
 * Serializable model of an entity suggestion's details, where the JSON objects under address and
 * name decode into nested classes renamed addressDetails and nameDetails.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EntitySuggestionsDetailsNet(
    val kpp: String,
    val inn: String,
    val ogrn: String,
    @SerialName("address") val addressDetails: EntitySuggestionAddressNet,
    @SerialName("name") val nameDetails: EntitySuggestionNameDetailsNet
) {

    /**
     * Neither field has a default, so decoding fails if value or unrestricted_value is missing.
     */
    @Serializable
    data class EntitySuggestionAddressNet(
        @SerialName("value") val address: String,
        @SerialName("unrestricted_value") val unrestrictedAddress: String
    )

    @Serializable
    data class EntitySuggestionNameDetailsNet(
        @SerialName("full_with_opf") val fullName: String
    )
}
