/*
 * Business unit with a required name; id is null when missing.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class BusinessUnitResponse(
    val id: String? = null,
    val name: String,
)
