/*
 * Describes an error response body decoded with kotlinx.serialization; errorCodes and debug
 * default to null, so JSON that lacks them still decodes.
 */
package ru.telbevia.app.library.coreimpl.network.error

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiErrorBff(
    val status: String,
    val code: String,
    val message: String,
    val errorCodes: List<ErrorCode>? = null,
    val debug: String? = null
) {
    @Serializable
    data class ErrorCode(
        val code: String,
        val message: String,
        val fieldCode: String? = null,
    )
}
