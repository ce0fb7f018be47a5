/*
 * Defines the reply to a recommend request: a result flag plus an optional request id, serialized
 * by Gson under the type VKWebAppRecommendResult.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName

class RecommendAction {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppRecommendResult",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Response {
        /**
         * Returns a copy with the id set inside the nested data, leaving this response unchanged.
         */
        override fun withRequestId(requestId: String): BaseEvent.Response =
            copy(data = data.copy(requestId = requestId))
        
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String? = null
        )
    }
}
