/*
 * Serializable holder of six request fields; zoom is encoded as z and boundingBox as bbox, while
 * the rest keep their property names.
 */
package ru.telbevia.domain.models.data.servicevgh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PvzPointsRequest(
    val alias: String,
    val checkoutSessionId: String,
    @SerialName("z")
    val zoom: Int,
    @SerialName("bbox")
    val boundingBox: String,
    val format: String,
    val callback: Int
)
