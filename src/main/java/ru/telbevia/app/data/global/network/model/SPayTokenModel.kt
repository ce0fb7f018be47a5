/*
 * Gson model whose top-level JSON key "3DS" holds an object read into token, type and version
 * strings.
 */
package ru.telbevia.app.data.global.network.model

import com.google.gson.annotations.SerializedName

data class SPayTokenModel(
    @SerializedName("3DS")
    val data: Data
) {
    data class Data(
        @SerializedName("data")
        val token: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("version")
        val version: String
    )
}
