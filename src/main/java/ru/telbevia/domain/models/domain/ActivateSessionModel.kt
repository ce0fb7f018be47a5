/*
 * Carries the result of activating a session: a success flag, the session id and optional error
 * text.
 */
package ru.telbevia.domain.models.domain

data class ActivateSessionModel(
    val isSuccess: Boolean,
    val data: Data,
    val error: String?
) {
    data class Data(
        val sessionId: String
    )
}
