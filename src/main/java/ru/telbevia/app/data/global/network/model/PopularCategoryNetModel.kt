/*
 * Decoded popular-category record; every field defaults to null, so absent JSON keys still decode.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PopularCategoryNetModel(
    val image: String? = null,
    val id: String? = null,
    val name: String? = null,
    @SerialName("categoryType") val type: String? = null,
)
