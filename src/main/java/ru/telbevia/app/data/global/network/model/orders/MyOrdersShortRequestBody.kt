/*
 * Describes a JSON request body using kotlinx.serialization, holding a source tag, a list of typed
 * client identifiers and an optional nested limit.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is an experimental kotlinx.serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class MyOrdersShortRequestBody(
    // Always sent, even when left at its default value
    @EncodeDefault @SerialName("RequestSource") val source: String = "MOBAPP",
    @SerialName("ClientIDList") val clientIdList: List<ClientId>,
    @SerialName("Orders") val orders: Orders?
) {
    @Serializable
    data class ClientId(
        @SerialName("ClientIDType") val idType: String,
        @SerialName("ClientIDValue") val idValue: String
    )

    /**
     * The limit sits inside its own "Orders" object, and both that object and the limit are
     * nullable, so it can be null at either level.
     */
    @Serializable
    data class Orders(
        @SerialName("Limit") val limit: Int?
    )
}
