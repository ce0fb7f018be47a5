/*
 * Gson-mapped parameters, success response and failure for the allow-messages-from-group bridge
 * call; the parameters are mutable and have defaults, so Gson can fill in only the fields present
 * in the incoming JSON.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses.ClientError

class AllowMessagesFromGroup {

    /**
     * Every field has a default, so a no-argument constructor exists; a missing group_id stays 0
     * and missing lists stay null rather than empty.
     */
    data class Parameters(
        @SerializedName("group_id")
        var groupId: Long = 0L,

        @SerializedName("key")
        var key: String? = null,

        @SerializedName("intents")
        var intents: List<String>? = null,

        @SerializedName("subscribe_ids")
        var subscribeIds: List<Int>? = null,

        @SerializedName("request_id")
        var requestId: String? = null
    ) : BaseEvent.Parameters

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAllowMessagesFromGroupResult",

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
         * Returns a copy with requestId set in the nested data.
         */
        override fun withRequestId(requestId: String): BaseEvent.Response =
            this.copy(data = this.data.copy(requestId = requestId))
    }

    data class Error(
        @SerializedName("type")
        val type: String? = "VKWebAppAllowMessagesFromGroupFailed",

        @SerializedName("data")
        val clientError: ClientError? = null
    ) : BaseEvent.Error
}
