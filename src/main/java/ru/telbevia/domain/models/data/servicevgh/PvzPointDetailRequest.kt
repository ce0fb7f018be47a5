/*
 * Serializable pair of alias and pickupId, encoded under these exact property names.
 */
package ru.telbevia.domain.models.data.servicevgh

import kotlinx.serialization.Serializable

@Serializable
data class PvzPointDetailRequest(
    val alias: String,
    val pickupId: String
)
