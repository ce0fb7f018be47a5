/*
 * Gson-mapped success and failure payloads for adding to the home screen; each type string
 * defaults to its own event name, so callers normally pass only the data.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses.ClientError

class AddToHomeScreen {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAddToHomeScreenResult",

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
         * The nested copy keeps the result flag and the type, replacing only the request id inside
         * data, where it is serialized.
         */
        override fun withRequestId(requestId: String): BaseEvent.Response =
            this.copy(data = this.data.copy(requestId = requestId))
    }

    data class Error(
        @SerializedName("type")
        val type: String? = "VKWebAppAddToHomeScreenFailed",

        @SerializedName("data")
        val clientError: ClientError? = null
    ) : BaseEvent.Error
}
