/*
 * Parses an API error body whose fields may sit at the top level or inside a nested "error"
 * object, with top-level values winning for code, message and business flag. getMessage relies on
 * isBusiness, which calls getCode, so any known code makes the error count as business.
 */
package ru.telbevia.app.library.coreimpl.network.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.core_ui.booleanOrFalse

@Serializable
data class ApiError(
    @SerialName("code") private val codeRaw: Int? = null,
    @SerialName("message") private val messageRaw: String? = null,
    @SerialName("isBusiness") private val isBusinessRaw: Boolean? = null,
    @SerialName("error") private val errorDescription: ErrorDescription? = null,

    private val timestamp: String? = null,
    private val status: String? = null,
) {
    fun getCode(): Int? = this.codeRaw ?: this.errorDescription?.getCode()

    // The message is only exposed for business errors
    fun getMessage(): String? {
        val message = this.messageRaw ?: this.errorDescription?.getMessage()
        val isBusiness = this.isBusiness()

        return message.takeIf { isBusiness }
    }

    fun isBusiness(): Boolean {
        // A top-level isBusiness, even false, takes precedence over the nested flag.
        val isBusiness = this.isBusinessRaw ?: this.errorDescription?.isBusiness().booleanOrFalse()
        val isCodeExist = this.getCode() != null

        // Example: code 404 with isBusiness false still gives true, so getMessage returns the
        // message.
        return isBusiness || isCodeExist
    }

    @Serializable
    data class ErrorDescription(
        private val code: Int? = null,
        private val message: String? = null,
        private val isBusiness: Boolean? = null,
        private val errors: List<String>? = null,
    ) {
        fun getCode() = this.code
        fun getMessage() = this.message
        fun isBusiness() = this.isBusiness
    }
}
