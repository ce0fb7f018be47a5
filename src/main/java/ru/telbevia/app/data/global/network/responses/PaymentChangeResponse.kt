/*
 * Holds Jackson's parsed reply to a payment change: a nullable status code and message, plus the
 * current payment's id, type and optional payment URL.
 */
package ru.telbevia.app.data.global.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentChangeResponse(
    @JsonProperty("code") val code: Int?,
    @JsonProperty("message") val message: String?,
    @JsonProperty("currentPayment") val currentPayment: CurrentPayment?
) {
    data class CurrentPayment(
        @JsonProperty("id") val id: Int,
        @JsonProperty("type") val type: String,
        @JsonProperty("paymentUrl") val paymentUrl: String?
    )
}
