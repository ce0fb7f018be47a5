/*
 * Serializable request and empty response types for a call that removes listed files from a
 * treatment.
 */
package ru.telbevia.app.data.global.network.model.appeals.create

import kotlinx.serialization.Serializable

interface DeleteFileContract {

    @Serializable
    data class Request(
        val treatmentId: String,
        val files: List<String>
    )

    @Serializable
    class Response
}
