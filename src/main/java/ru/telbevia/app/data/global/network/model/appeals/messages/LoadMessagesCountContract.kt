package ru.telbevia.app.data.global.network.model.appeals.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface LoadMessagesCountContract {

    @Serializable
    data class Request(
        @SerialName("RequestSource")
        val source: String = "MOBAPP",
        val treatmentId: String,
    )

    @Serializable
    data class Response(
        val unReadMessagesCount: Int = 0,
    )
}
