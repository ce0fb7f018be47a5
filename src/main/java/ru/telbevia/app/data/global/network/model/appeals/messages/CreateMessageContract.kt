/*
 * Holds the request and response bodies, serialized with kotlinx.serialization, for creating a
 * comment on a treatment; the response returns the comment id.
 */
package ru.telbevia.app.data.global.network.model.appeals.messages

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface CreateMessageContract {
    @Serializable
    data class Request(
        @EncodeDefault
        @SerialName("RequestSource")
        val source: String = "MOBAPP",
        val treatmentId: String,
        val customerId: String,
        val commentId: String,
        val commentText: String
    )

    @Serializable
    data class Response(val commentId: String)
}
