/*
 * Request body asking for profile data by a list of typed client identifiers; RequestSource is
 * written even at its default.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class AppealProfileDataRequest(
    @SerialName("ClientIDList")
    val clientIDList: List<ProfileProperty>,
    @EncodeDefault
    @SerialName("RequestSource")
    val requestSource: String = "MOBAPP"
) {
    /**
     * Both fields lack defaults, so decoding fails when either key is missing.
     */
    @Serializable
    data class ProfileProperty(
        @SerialName("ClientIDType")
        val clientIDType: String,
        @SerialName("ClientIDValue")
        val clientIDValue: String
    )
}
