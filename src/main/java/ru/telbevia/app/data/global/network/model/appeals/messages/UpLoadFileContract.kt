/*
 * Models a file-upload reply decoded by kotlinx.serialization; the interface only groups the
 * nested class.
 */
package ru.telbevia.app.data.global.network.model.appeals.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface UpLoadFileContract {
    /**
     * Every field defaults to null, so missing keys still decode; the error text arrives under the
     * ERROR key.
     */
    @Serializable
    data class Response(
        val fileId: String? = null,
        val commentNewId: String? = null,
        @SerialName("ERROR")
        val errorMessage: String? = null,
    )
}
