/*
 * Turns a BFF error response body into a BffError, replacing each per-field code with its
 * FieldCodeError object. parse decodes the JSON into ApiErrorBff, and mapBffError copies it over.
 * Each error code goes through findError, which reads a map built once, on first use, by recursing
 * through FieldCodeError's sealed subclasses. A decoding failure gives null instead of an
 * exception.
 */
package ru.telbevia.app.library.coreimpl.network.error.parser

import kotlinx.serialization.json.Json
import ru.telbevia.app.library.coreimpl.network.error.ApiErrorBff
import ru.telbevia.app.library.coreimpl.network.error.BffError
import ru.telbevia.app.library.coreimpl.network.error.FieldCodeError
import kotlin.reflect.KClass

internal class NetworkBffErrorParser {

    // Maps the field path of every leaf error object to that object.
    private val errorMap: Map<String, FieldCodeError> by lazy {
        // This starts from the direct subclasses, Checkout and Unknown. If two objects share a
        // path, associateBy keeps the last one.
        FieldCodeError::class.sealedSubclasses
            .flatMap { collectErrors(it) }
            .associateBy { it.fieldPath }
    }

    private fun findError(fieldCode: String?): FieldCodeError {
        // For example, "checkout.coupon" maps to CouponRoot. A code of "checkout.foo", or a null
        // code, maps to Unknown.
        return fieldCode?.let { errorMap[it] } ?: FieldCodeError.Unknown
    }

    // Walks the sealed hierarchy and gathers the object instances of its leaves.
    private fun collectErrors(kc: KClass<*>): List<FieldCodeError> {
        val errors = mutableListOf<FieldCodeError>()
        // Classes with no sealed subclasses are leaves. Of these, only objects have an
        // objectInstance, so only objects are added.
        if (kc.sealedSubclasses.isEmpty()) {
            (kc.objectInstance as FieldCodeError?)?.let { errors.add(it) }
        } else {
            kc.sealedSubclasses.forEach { errors.addAll(collectErrors(it)) }
        }
        return errors
    }

    private fun mapErrorCode(errorCode: ApiErrorBff.ErrorCode): BffError.ErrorCode {
        return BffError.ErrorCode(
            errorCode.code,
            errorCode.message,
            findError(errorCode.fieldCode)
        )
    }

    private fun mapBffError(apiError: ApiErrorBff): BffError = BffError(
        apiError.status,
        apiError.code,
        apiError.message,
        apiError.errorCodes?.map { mapErrorCode(it) },
        apiError.debug
    )

    fun parse(response: String?): BffError? {
        return try {
            response?.let { Json.decodeFromString<ApiErrorBff>(it) }?.let {
                mapBffError(it)
            }
        } catch (e: Exception) {
            null
        }
    }
}
