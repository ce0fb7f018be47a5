package ru.telbevia.app.data.global.network.model.appeals.messages

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface MarkMessagesReadContract {

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class Request(
        @EncodeDefault
        @SerialName("RequestSource")
        val source: String = "MOBAPP",
        val treatmentId: String,
        val comments: List<CommentId>
    ) {
        @Serializable
        data class CommentId(
            val commentId: String
        )
    }

    @Serializable
    data class Response(
        @SerialName("unRead")
        val unReadMessagesCount: Int
    )
}
