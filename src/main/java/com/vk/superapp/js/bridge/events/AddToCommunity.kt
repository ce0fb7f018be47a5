/*
 * Gson-mapped payloads for the add-to-community bridge call: a success response carrying a group
 * id, and a failure whose data is an optional client error.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses.ClientError

class AddToCommunity {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAddToCommunityResult",

        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("group_id")
            val groupId: Long,

            @SerializedName("request_id")
            val requestId: String? = null
        )

        /**
         * Copies both the response and its nested data, so the original instance stays unchanged
         * and the type string is carried over.
         */
        override fun withRequestId(requestId: String): BaseEvent.Response =
            this.copy(data = this.data.copy(requestId = requestId))
    }

    data class Error(
        @SerializedName("type")
        val type: String? = "VKWebAppAddToCommunityFailed",

        @SerializedName("data")
        val clientError: ClientError? = null
    ) : BaseEvent.Error
}
