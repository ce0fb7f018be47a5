/*
 * Holds error details without serialization annotations, where each ErrorCode carries a required
 * FieldCodeError instead of an optional field code string.
 */
package ru.telbevia.app.library.coreimpl.network.error

data class BffError(
    val status: String,
    val code: String,
    val message: String,
    val errorCodes: List<ErrorCode>?,
    val debug: String?
) {
    data class ErrorCode(
        val code: String,
        val message: String,
        val error: FieldCodeError
    )
}
