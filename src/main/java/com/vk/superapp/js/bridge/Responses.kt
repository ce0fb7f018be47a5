/*
 * Gson-annotated models for the error payload a JS bridge sends back to a web client. A
 * ClientError carries a type tag, an optional request id and one ErrorData case. Each ErrorData
 * case wraps exactly one Reason class. Each Reason class pairs a default numeric error_code with
 * default error_reason text, plus an optional description.
 */
package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and only groups the nested response types.
 */
class Responses {

    /**
     * Callers set only errorData; requestId defaults to null, and Gson leaves null fields out
     * unless serializeNulls is enabled.
     */
    data class ClientError(
        @SerializedName("error_type")
        val errorType: String = "client_error",
        @SerializedName("error_data")
        val errorData: ErrorData,
        @SerializedName("request_id")
        val requestId: String? = null
    ) {
        /**
         * Sealed, so the set of reasons is closed; build one as ClientError(errorData =
         * ErrorData.ReasonUserDeniedValue(ReasonUserDenied())).
         */
        sealed class ErrorData {
            data class ReasonUnknownErrorValue(private val reasonUnknownError: ReasonUnknownError) : ErrorData()
            data class ReasonConnectionLostValue(private val reasonConnectionLost: ReasonConnectionLost) :
                ErrorData()
            data class ReasonUserDeniedValue(private val reasonUserDenied: ReasonUserDenied) : ErrorData()
            data class ReasonInvalidParamsValue(private val reasonInvalidParams: ReasonInvalidParams) : ErrorData()
            data class ReasonUnsupportedPlatformValue(private val reasonUnsupportedPlatform: ReasonUnsupportedPlatform) :
                ErrorData()
            data class ReasonActionCantUseInBackgroundValue(private val reasonActionCantUseInBackground: ReasonActionCantUseInBackground) :
                ErrorData()
            data class ReasonAccessDeniedValue(private val reasonAccessDenied: ReasonAccessDenied) : ErrorData()
        }
    }

    /**
     * The fields are private, so the values are reachable only through serialization, equals and
     * toString; ReasonAccessDenied() yields error_code 11 and error_reason "Access denied".
     */
    data class ReasonAccessDenied(
        @SerializedName("error_code")
        private val errorCode: Int = 11,
        @SerializedName("error_reason")
        private val errorReason: String = "Access denied",
        @SerializedName("error_description")
        private val errorDescription: String? = null
    )

    /**
     * Defaults to error_code 9.
     */
    data class ReasonActionCantUseInBackground(
        @SerializedName("error_code")
        private val errorCode: Int = 9,
        @SerializedName("error_reason")
        private val errorReason: String = "This action can not be performed in the background",
        @SerializedName("error_description")
        private val errorDescription: String? = null
    )

    data class ReasonConnectionLost(
        @SerializedName("error_code")
        private val errorCode: Int = 3,
        @SerializedName("error_reason")
        private val errorReason: String = "Connection lost",
        @SerializedName("error_description")
        private val errorDescription: String? = null
    )

    data class ReasonInvalidParams(
        @SerializedName("error_code")
        private val errorCode: Int = 5,
        @SerializedName("error_reason")
        private val errorReason: String = "Invalid params",
        @SerializedName("error_description")
        private val errorDescription: String? = null
    )

    /**
     * Defaults to error_code 1, the fallback when no narrower reason fits.
     */
    data class ReasonUnknownError(
        @SerializedName("error_code")
        private val errorCode: Int = 1,
        @SerializedName("error_reason")
        private val errorReason: String = "Unknown error",
        @SerializedName("error_description")
        private val errorDescription: String? = null
    )

    data class ReasonUnsupportedPlatform(
        @SerializedName("error_code")
        private val errorCode: Int = 6,
        @SerializedName("error_reason")
        private val errorReason: String = "Unsupported platform",
        @SerializedName("error_description")
        private val errorDescription: String? = null
    )

    /**
     * Defaults to error_code 4; a custom errorDescription can be passed alongside it.
     */
    data class ReasonUserDenied(
        @SerializedName("error_code")
        private val errorCode: Int = 4,
        @SerializedName("error_reason")
        private val errorReason: String = "User denied",
        @SerializedName("error_description")
        private val errorDescription: String? = null
    )
}
