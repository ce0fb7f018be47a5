/*
 * Serializable analytics request body whose retailBlock property is read and written in JSON under
 * the key recomBlockId.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecoAnalyticsRequestModel(
    @SerialName("recomBlockId")
    val retailBlock: String
)
