/*
 * Gson-mapped payloads for the add-to-favorites bridge call: a success response holding a boolean
 * result, and a failure holding an optional client error under the same data key.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses.ClientError

class AddToFavorites {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAddToFavoritesResult",

        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("result")
            val result: Boolean,

            @SerializedName("request_id")
            val requestId: String? = null
        )

        /**
         * Rebuilds the response around a new copy of data, so only requestId changes and the
         * original instance is left as it was.
         */
        override fun withRequestId(requestId: String): BaseEvent.Response =
            this.copy(data = this.data.copy(requestId = requestId))
    }

    data class Error(
        @SerializedName("type")
        val type: String? = "VKWebAppAddToFavoritesFailed",

        @SerializedName("data")
        val clientError: ClientError? = null
    ) : BaseEvent.Error
}
