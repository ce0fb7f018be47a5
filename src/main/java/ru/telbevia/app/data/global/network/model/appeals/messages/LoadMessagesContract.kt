/*
 * Serializable request and response shapes for loading a treatment's comments and their attached
 * files. The request names the treatment and can carry commentIdNext. The response returns
 * comments plus optional commentIdNext and commentNewId, which decode to null when absent.
 */
package ru.telbevia.app.data.global.network.model.appeals.messages

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface LoadMessagesContract {

    /**
     * EncodeDefault always writes source as RequestSource. A defaulted commentIdNext is left out
     * unless the format encodes defaults.
     */
    @Serializable
    @OptIn(ExperimentalSerializationApi::class)
    data class Request(
        @SerialName("RequestSource")
        @EncodeDefault
        val source: String = "MOBAPP",
        val treatmentId: String,
        val commentIdNext: String = "",
    )

    @Serializable
    data class Response(
        @SerialName("comment")
        val comments: List<Comment>,
        val commentIdNext: String? = null,
        val commentNewId: String? = null
    ) {
        /**
         * Every field here lacks a default, so each must be present when decoding. Only
         * commentText may be null.
         */
        @Serializable
        data class Comment(
            val commentId: String,
            val commentText: String?,
            val isRead: Boolean,
            val isHoff: Boolean,
            val createdDT: String,
            @SerialName("file")
            val files: List<File>
        ) {
            @Serializable
            data class File(
                val fileId: String,
                val fileType: String,
                val createdDT: String
            )
        }
    }
}
