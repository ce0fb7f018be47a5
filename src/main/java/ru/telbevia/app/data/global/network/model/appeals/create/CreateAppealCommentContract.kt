/*
 * Pairs the serializable request and response types of one call: Request has three string fields
 * with no defaults, so all must be supplied, and Response has no properties.
 */
package ru.telbevia.app.data.global.network.model.appeals.create

import kotlinx.serialization.Serializable

interface CreateAppealCommentContract {

    @Serializable
    data class Request(
        val treatmentId: String,
        val commentId: String,
        val commentText: String,
    )

    @Serializable
    class Response
}
