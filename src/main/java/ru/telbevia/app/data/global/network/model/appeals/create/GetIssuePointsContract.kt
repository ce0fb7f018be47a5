/*
 * Serializable types for fetching issue points: an empty request, and a response listing id-name
 * pairs.
 */
package ru.telbevia.app.data.global.network.model.appeals.create

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface GetIssuePointsContract {

    @Serializable
    class Request

    /**
     * The list is read from the JSON key "issuePoint", not from the property's own name.
     */
    @Serializable
    data class Response(
        @SerialName("issuePoint") val issuePoints: List<IssuePoint>
    )

    @Serializable
    data class IssuePoint(
        val issuePointId: String,
        val name: String
    )
}
