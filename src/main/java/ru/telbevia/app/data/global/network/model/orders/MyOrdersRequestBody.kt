package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class MyOrdersRequestBody(
    @EncodeDefault @SerialName("RequestSource") val source: String = "MOBAPP",

    @SerialName("ClientIDList") val clientIdList: List<ClientId>
) {
    /**
     * Both fields are required, since neither has a default.
     */
    @Serializable
    data class ClientId(
        @SerialName("ClientIDType") val idType: String,
        @SerialName("ClientIDValue") val idValue: String,
    )
}
