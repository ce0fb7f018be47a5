/*
 * Serializable push-status response wrapping a single result whose timestamp, status, code and
 * message may each be null.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class PushStatusResponse(
    val result: Result
) {
    @Serializable
    data class Result(
        val timestamp: String?,
        val status: Int?,
        val code: String?,
        val message: String?
    )
}
