/*
 * Reads the JSON reply to the item request, giving a success flag, a session id and error text.
 */
package ru.telbevia.app.data.global.network.model.servicevgh

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * data is non-nullable, so a reply without it fails to bind even when errors is filled.
 */
data class ActivateSessionResponse(
        @JsonProperty("isSuccess")
        @get:JsonProperty("isSuccess")
        val isSuccess: Boolean,
        @JsonProperty("data")
        @get:JsonProperty("data")
        val data: Data,
        @JsonProperty("errors")
        @get:JsonProperty("errors")
        val error: String?
) {
        /**
         * The session id is read from "checkoutSessionId".
         */
        data class Data(
                @JsonProperty("checkoutSessionId")
                @get:JsonProperty("checkoutSessionId")
                val sessionId: String
        )
}
