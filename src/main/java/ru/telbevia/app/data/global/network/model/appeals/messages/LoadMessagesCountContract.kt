/*
 * Defines the request and response of an unread-message count lookup for one treatmentId.
 */
package ru.telbevia.app.data.global.network.model.appeals.messages

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface LoadMessagesCountContract {

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class Request(
        @EncodeDefault
        @SerialName("RequestSource")
        val source: String = "MOBAPP",
        val treatmentId: String,
    )

    /**
     * An absent count decodes as 0.
     */
    @Serializable
    data class Response(
        val unReadMessagesCount: Int = 0,
    )
}
