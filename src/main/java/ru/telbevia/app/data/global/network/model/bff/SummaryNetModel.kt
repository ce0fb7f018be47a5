/*
 * Serializable pair of optional texts; absent JSON fields decode as null.
 */
package ru.telbevia.app.data.global.network.model.bff

import kotlinx.serialization.Serializable

@Serializable
data class SummaryNetModel(
    val positive: String? = null,
    val negative: String? = null,
)
